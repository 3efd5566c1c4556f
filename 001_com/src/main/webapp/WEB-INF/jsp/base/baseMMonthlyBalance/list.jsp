<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/base/baseMMonthlyBalance.do"; %>
<html>
<head><title>物料月结</title></head>
<body>
<h3>物料月结</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a></p>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="del">
<table border="1">
<tr><th></th><th>glideNo</th><th>materielName</th><th>typeId</th><th>balanceMonth</th><th>amount</th><th>averagePrice</th><th>totalPrice</th></tr>
<% if (request.getAttribute("listdata") instanceof java.util.Collection) { %><logic:iterate id="row" name="listdata">
<tr><td><input type="checkbox" name="primarykey" value="<bean:write name="row" property="id" ignore="true"/>"></td><td><bean:write name="row" property="glideNo" ignore="true"/></td><td><bean:write name="row" property="materielName" ignore="true"/></td><td><bean:write name="row" property="typeId" ignore="true"/></td><td><bean:write name="row" property="balanceMonth" ignore="true"/></td><td><bean:write name="row" property="amount" ignore="true"/></td><td><bean:write name="row" property="averagePrice" ignore="true"/></td><td><bean:write name="row" property="totalPrice" ignore="true"/></td></tr>
</logic:iterate><% } %>
</table>
<s:checkPower name="pagepower" act="del"><input type="submit" value="delete"></s:checkPower>
</form>
<% if (!(request.getAttribute("listdata") instanceof java.util.Collection)) { %><s:checkPower name="pagepower" act="add"><form action="<%=u%>" method="post"><input type="hidden" name="act" value="balance"><select name="balanceMonth"><logic:iterate id="iv" name="listdata" property="intervalList"><option value="${iv.value}" ${iv.value == listdata.interval ? 'selected' : ''}>${iv.label}</option></logic:iterate></select> <input type="submit" value="balance"></form></s:checkPower><% } %>
<logic:present name="pageBean">
<p>${pageBean.pageNum} / ${pageBean.pageCount}
<logic:equal name="pageBean" property="previous" value="true"><a href="<%=u%>?act=list&pageNum=${pageBean.pageNum - 1}">&lt;</a></logic:equal>
<logic:equal name="pageBean" property="next" value="true"><a href="<%=u%>?act=list&pageNum=${pageBean.pageNum + 1}">&gt;</a></logic:equal></p>
</logic:present>
</body>
</html>
