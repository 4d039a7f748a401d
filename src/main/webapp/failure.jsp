<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<html>
<head><title>Facade creation failed</title></head>
<body>
<h1>Facade creation failed</h1>
<ul><html:errors/></ul>
<p><bean:write name="org.apache.struts.action.EXCEPTION" property="message" scope="request" ignore="true"/></p>
<p><a href="<%= request.getContextPath() %>/">Start again</a></p>
</body>
</html>
