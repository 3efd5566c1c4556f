<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>调换单明细</title></head>
<body>
<h3>调换单明细</h3>
<table border="1">
<tr><th>materielId</th><th>amount</th><th>materielName</th><th>unit</th><th></th></tr>
<logic:present name="mStock_exchangeBill_formList" scope="session">
<logic:iterate id="row" name="mStock_exchangeBill_formList" scope="session" indexId="i">
<tr><td>${row.materielId}</td><td>${row.amount}</td><td>${row.materielName}</td><td>${row.unit}</td><td><a href="${pageContext.request.contextPath}/mstock/mStockExchangeBill.do?act=detailView&primarykey=${i}">查看</a> <a href="${pageContext.request.contextPath}/mstock/mStockExchangeBill.do?act=detailUpdate&primarykey=${i}">修改</a></td></tr>
</logic:iterate>
</logic:present>
</table>
<a href="${pageContext.request.contextPath}/mstock/mStockExchangeBill.do?act=detailAdd">添加明细</a>
</body>
</html>
