<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>库存信息列表</title></head>
<body>
<h3>库存信息列表</h3>
<table border="1">
<tr><th>glideNo</th><th>materielName</th><th>spec</th><th>model</th><th>unit</th><th>types</th><th>stockInfo</th><th>averagePrice</th><th>cost</th><th></th></tr>
<logic:present name="listdata">
<logic:iterate id="row" name="listdata" indexId="i">
<tr><td>${row.glideNo}</td><td>${row.materielName}</td><td>${row.spec}</td><td>${row.model}</td><td>${row.unit}</td><td>${row.types}</td><td>${row.stockInfo}</td><td>${row.averagePrice}</td><td>${row.cost}</td><td></td></tr>
</logic:iterate>
</logic:present>
</table>
<logic:present name="pageBean">第${pageBean.pageNum}/${pageBean.pageCount}页 <a href="${pageContext.request.contextPath}/mstock/mStockStockInfo.do?act=list&storageId=${param.storageId}&pageNum=${pageBean.pageNum-1}">上一页</a> <a href="${pageContext.request.contextPath}/mstock/mStockStockInfo.do?act=list&storageId=${param.storageId}&pageNum=${pageBean.pageNum+1}">下一页</a></logic:present>
</body>
</html>
