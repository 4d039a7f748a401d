<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head><title>Identification</title></head>
<body>
<h1>The gatekeeper asks who you are</h1>
<form action="handleID.do" method="post">
	<p>Username <input type="text" name="username"/></p>
	<p>Password <input type="password" name="password"/></p>
	<p><input type="submit" value="Log in"/></p>
</form>
</body>
</html>
