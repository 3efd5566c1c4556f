<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<% String u = request.getContextPath() + "/base/erpIndex.do"; %>
<html>
<head><title>订单</title></head>
<body>
<h3>订单</h3>
<logic:present name="viewdata">
<table border="1">
<tr><td>glideNo</td><td><bean:write name="viewdata" property="glideNo" ignore="true"/></td></tr>
<tr><td>clientName</td><td><bean:write name="viewdata" property="clientName" ignore="true"/></td></tr>
<tr><td>doctorName</td><td><bean:write name="viewdata" property="doctorName" ignore="true"/></td></tr>
<tr><td>suffererName</td><td><bean:write name="viewdata" property="suffererName" ignore="true"/></td></tr>
<tr><td>acceptTime</td><td><bean:write name="viewdata" property="acceptTime" ignore="true"/></td></tr>
<tr><td>requestDeliverTime</td><td><bean:write name="viewdata" property="requestDeliverTime" ignore="true"/></td></tr>
<tr><td>flowStateStr</td><td><bean:write name="viewdata" property="flowStateStr" ignore="true"/></td></tr>
</table>
</logic:present>
<p><a href="<%=u%>?act=main">home</a></p>
</body>
</html>
