<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/salary/salaryPieceStat.do"; %>
<html>
<head><title>计件统计</title></head>
<body>
<h3>计件统计</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">add</a></s:checkPower></p>
<logic:present name="viewdata">
<table border="1">
<tr><td>employeeNum</td><td><bean:write name="viewdata" property="employeeNum" ignore="true"/></td></tr>
<tr><td>employeeName</td><td><bean:write name="viewdata" property="employeeName" ignore="true"/></td></tr>
<tr><td>machiningTime</td><td><bean:write name="viewdata" property="machiningTime" ignore="true"/></td></tr>
<tr><td>craftPathId</td><td><bean:write name="viewdata" property="craftPathId" ignore="true"/></td></tr>
<tr><td>pieceAmount</td><td><bean:write name="viewdata" property="pieceAmount" ignore="true"/></td></tr>
<tr><td>unitPrice</td><td><bean:write name="viewdata" property="unitPrice" ignore="true"/></td></tr>
<tr><td>sumPrice</td><td><bean:write name="viewdata" property="sumPrice" ignore="true"/></td></tr>
<tr><td>remark</td><td><bean:write name="viewdata" property="remark" ignore="true"/></td></tr>
</table>
<p><s:checkPower name="pagepower" act="update"><a href="<%=u%>?act=update&primarykey=<bean:write name="viewdata" property="statId" ignore="true"/>">update</a></s:checkPower></p>
</logic:present>
</body>
</html>
