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
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="del">
<table border="1">
<tr><th></th><th>happenTime</th><th>bigTypeName</th><th>expenseTypeName</th><th>expenseMoney</th><th>billTypeName</th><th>billAmount</th><th>userName</th><th>deptStr</th><th></th></tr>
<logic:present name="listdata"><logic:iterate id="row" name="listdata">
<tr><td><input type="checkbox" name="primarykey" value="<bean:write name="row" property="billId" ignore="true"/>"></td><td><bean:write name="row" property="happenTime" ignore="true"/></td><td><bean:write name="row" property="bigTypeName" ignore="true"/></td><td><bean:write name="row" property="expenseTypeName" ignore="true"/></td><td><bean:write name="row" property="expenseMoney" ignore="true"/></td><td><bean:write name="row" property="billTypeName" ignore="true"/></td><td><bean:write name="row" property="billAmount" ignore="true"/></td><td><bean:write name="row" property="userName" ignore="true"/></td><td><bean:write name="row" property="deptStr" ignore="true"/></td><td><a href="<%=u%>?act=view&primarykey=<bean:write name="row" property="billId" ignore="true"/>">view</a> <s:checkPower name="pagepower" act="update"><a href="<%=u%>?act=update&primarykey=<bean:write name="row" property="billId" ignore="true"/>">update</a></s:checkPower> <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add&billId=<bean:write name="row" property="billId" ignore="true"/>">copy</a></s:checkPower></td></tr>
</logic:iterate></logic:present>
</table>
<s:checkPower name="pagepower" act="del"><input type="submit" value="delete"></s:checkPower>
</form>
<%@ include file="/WEB-INF/jsp/common/pager.jsp"%>
</body>
</html>
