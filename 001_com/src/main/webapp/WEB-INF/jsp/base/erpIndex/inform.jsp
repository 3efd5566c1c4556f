<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<% String u = request.getContextPath() + "/base/erpIndex.do"; %>
<html>
<head><title>通知</title></head>
<body>
<h3>通知</h3>
<logic:present name="viewdata">
<h4><bean:write name="viewdata" property="newsTitle" ignore="true"/></h4>
<p><bean:write name="viewdata" property="inputManStr" ignore="true"/> <bean:write name="viewdata" property="inputTime" ignore="true"/></p>
<div><bean:write name="viewdata" property="content" ignore="true"/></div>
</logic:present>
<p><a href="<%=u%>?act=main">home</a></p>
</body>
</html>
