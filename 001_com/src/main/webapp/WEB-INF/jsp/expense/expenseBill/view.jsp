<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/expense/expenseBill.do"; %>
<html>
<head><title>费用申报</title></head>
<body>
<h3>费用申报</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">add</a></s:checkPower></p>
<logic:present name="viewdata">
<table border="1">
<tr><td>happenTime</td><td><bean:write name="viewdata" property="happenTime" ignore="true"/></td></tr>
<tr><td>bigTypeName</td><td><bean:write name="viewdata" property="bigTypeName" ignore="true"/></td></tr>
<tr><td>expenseTypeName</td><td><bean:write name="viewdata" property="expenseTypeName" ignore="true"/></td></tr>
<tr><td>unitPrice</td><td><bean:write name="viewdata" property="unitPrice" ignore="true"/></td></tr>
<tr><td>amount</td><td><bean:write name="viewdata" property="amount" ignore="true"/></td></tr>
<tr><td>expenseMoney</td><td><bean:write name="viewdata" property="expenseMoney" ignore="true"/></td></tr>
<tr><td>billTypeName</td><td><bean:write name="viewdata" property="billTypeName" ignore="true"/></td></tr>
<tr><td>billAmount</td><td><bean:write name="viewdata" property="billAmount" ignore="true"/></td></tr>
<tr><td>userName</td><td><bean:write name="viewdata" property="userName" ignore="true"/></td></tr>
<tr><td>deptStr</td><td><bean:write name="viewdata" property="deptStr" ignore="true"/></td></tr>
<tr><td>remark1</td><td><bean:write name="viewdata" property="remark1" ignore="true"/></td></tr>
<tr><td>remark2</td><td><bean:write name="viewdata" property="remark2" ignore="true"/></td></tr>
</table>
<p><s:checkPower name="pagepower" act="update"><a href="<%=u%>?act=update&primarykey=<bean:write name="viewdata" property="billId" ignore="true"/>">update</a></s:checkPower></p>
</logic:present>
</body>
</html>
