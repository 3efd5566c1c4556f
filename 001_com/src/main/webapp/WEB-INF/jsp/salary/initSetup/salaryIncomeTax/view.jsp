<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/salary/initSetup/salaryIncomeTax.do"; %>
<html>
<head><title>个人所得税</title></head>
<body>
<h3>个人所得税</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">add</a></s:checkPower></p>
<logic:present name="viewdata">
<table border="1">
<tr><td>level</td><td><bean:write name="viewdata" property="level" ignore="true"/></td></tr>
<tr><td>startMoney</td><td><bean:write name="viewdata" property="startMoney" ignore="true"/></td></tr>
<tr><td>endMoney</td><td><bean:write name="viewdata" property="endMoney" ignore="true"/></td></tr>
<tr><td>taxRate</td><td><bean:write name="viewdata" property="taxRate" ignore="true"/></td></tr>
<tr><td>deductMoney</td><td><bean:write name="viewdata" property="deductMoney" ignore="true"/></td></tr>
</table>
<p><s:checkPower name="pagepower" act="update"><a href="<%=u%>?act=update&primarykey=<bean:write name="viewdata" property="incomeTaxId" ignore="true"/>">update</a></s:checkPower></p>
</logic:present>
</body>
</html>
