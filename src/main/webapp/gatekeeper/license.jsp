<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head><title>Licensing</title></head>
<body>
<h1>The gatekeeper asks for a license</h1>
<form action="handleLicense.do" method="post">
	<p><input type="checkbox" name="condition1" value="true"/> WCS GetCapabilities</p>
	<p><input type="checkbox" name="condition2" value="true"/> WCS DescribeCoverage</p>
	<p><input type="checkbox" name="condition3" value="true"/> WCS GetCoverage</p>
	<p><input type="submit" value="Get license"/></p>
</form>
</body>
</html>
