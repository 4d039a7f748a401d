<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head><title>Create a facade</title></head>
<body>
<h1>Create a facade at a gatekeeper</h1>
<form action="gatekeeper/start.do" method="post">
	<p>Gatekeeper URL <input type="text" name="wssURL" size="60"/></p>
	<p>Facade name <input type="text" name="facadeName"/></p>
	<p><input type="checkbox" name="IPFilterEnabled" value="true"/> Limit to the client IPs
		<input type="text" name="clientIP"/></p>
	<p><input type="submit" value="Start"/></p>
</form>
<p><a href="sso.jsp">Create a facade for a WSS with a SAML ticket</a></p>
</body>
</html>
