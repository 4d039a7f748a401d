<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<html>
<head><title>Facade created</title></head>
<body>
<h1>Facade created</h1>
<p>The facade <bean:write name="facadeName" scope="session"/> has been created.</p>
<p><a href="<%= request.getContextPath() %>/">Create another facade</a></p>
</body>
</html>
