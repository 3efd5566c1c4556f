<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/salary/salaryPayoff.do"; %>
<html>
<head><title>工资发放</title></head>
<body>
<h3>工资发放</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">add</a></s:checkPower></p>
<logic:present name="itemDesignList">
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="enterPay"><input type="hidden" name="payoffId" value="${payoffId}">
<table border="1">
<tr><th></th><th>employeeNum</th><th>employeeName</th><logic:iterate id="c" name="itemDesignList"><th>${c.itemName}</th></logic:iterate><th>isPayed</th><th></th></tr>
<logic:present name="listdata"><logic:iterate id="row" name="listdata">
<tr><td><input type="checkbox" name="primarykey" value="${row.detailId}"></td><td>${row.employeeNum}</td><td>${row.employeeName}</td><logic:iterate id="v" name="row" property="dynItemList"><td>${v}</td></logic:iterate><td>${row.isPayed}</td><td><s:checkPower name="pagepower" act="update"><a href="<%=u%>?act=update&primarykey=${row.detailId}">update</a></s:checkPower></td></tr>
</logic:iterate></logic:present>
</table>
<s:checkPower name="pagepower" act="update"><input type="submit" value="enter pay"></s:checkPower></form>
<form action="<%=u%>" method="get"><input type="hidden" name="act" value="postfind"><input type="hidden" name="payoffId" value="${payoffId}">number <input type="text" name="number"> <input type="submit" value="find"></form>
</logic:present>
</body>
</html>
