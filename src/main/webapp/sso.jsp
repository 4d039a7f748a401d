<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<html>
<head><title>Create a facade with a SAML ticket</title></head>
<body>
<h1>Create a facade for a WSS with a SAML ticket</h1>
<ul><html:errors/></ul>
<form action="ssoLogin.do" method="post">
	<p>WSS URL <input type="text" name="wssURL" size="60"/></p>
	<p>SAML ticket (Base64)<br/><textarea name="ticket" rows="6" cols="76"></textarea></p>
	<p>Facade name <input type="text" name="facadeName"/></p>
	<p>Client IPs <input type="text" name="IPFilter"/></p>
	<p>Referrer patterns (separated by ||) <input type="text" name="referrerAcceptPattern"/></p>
	<p>License reference (Base64)<br/><textarea name="licenseReference" rows="4" cols="76"></textarea></p>
	<p><input type="submit" value="Create"/></p>
</form>
</body>
</html>
