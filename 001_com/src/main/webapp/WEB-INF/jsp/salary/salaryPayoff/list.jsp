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
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="del">
<table border="1">
<tr><th></th><th>fiscalYear</th><th>intervalNum</th><th>totalMoney</th><th>payedMoney</th><th>payState</th><th>transactorStr</th><th>commissionMonth</th><th></th></tr>
<logic:present name="listdata"><logic:iterate id="row" name="listdata">
<tr><td><input type="checkbox" name="primarykey" value="<bean:write name="row" property="payoffId" ignore="true"/>"></td><td><bean:write name="row" property="fiscalYear" ignore="true"/></td><td><bean:write name="row" property="intervalNum" ignore="true"/></td><td><bean:write name="row" property="totalMoney" ignore="true"/></td><td><bean:write name="row" property="payedMoney" ignore="true"/></td><td><bean:write name="row" property="payState" ignore="true"/></td><td><bean:write name="row" property="transactorStr" ignore="true"/></td><td><bean:write name="row" property="commissionMonth" ignore="true"/></td><td><a href="<%=u%>?act=view&primarykey=<bean:write name="row" property="payoffId" ignore="true"/>">view</a></td></tr>
</logic:iterate></logic:present>
</table>
<s:checkPower name="pagepower" act="del"><input type="submit" value="delete"></s:checkPower>
</form>
<%@ include file="/WEB-INF/jsp/common/pager.jsp"%>
</body>
</html>
