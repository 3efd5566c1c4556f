<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>采购收货明细</title></head>
<body>
<h3>采购收货明细</h3>
<table border="1">
<tr><th>logId</th><th>inceptManStr</th><th>inceptTime</th><th>providerDelegate</th><th></th></tr>
<logic:present name="listdata">
<logic:iterate id="row" name="listdata" indexId="i">
<tr><td>${row.logId}</td><td>${row.inceptManStr}</td><td>${row.inceptTime}</td><td>${row.providerDelegate}</td><td><a href="${pageContext.request.contextPath}/stock/stockInceptGoods.do?act=logDetailList&logId=${row.logId}">明细</a></td></tr>
</logic:iterate>
</logic:present>
</table>
<form action="${pageContext.request.contextPath}/stock/stockInceptGoods.do" method="post"><input type="hidden" name="act" value="detailDel"/><input type="hidden" name="primarykey" value="${inceptId}"/>删除收货记录 logId <input type="text" name="detailPrimarykey"/><input type="submit" value="删除"/></form>
<a href="${pageContext.request.contextPath}/stock/stockInceptGoods.do?act=detailAdd&primarykey=${inceptId}">添加明细</a>
</body>
</html>
