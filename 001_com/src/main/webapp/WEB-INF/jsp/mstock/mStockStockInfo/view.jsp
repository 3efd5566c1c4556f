<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>库存信息查看</title></head>
<body>
<h3>库存信息查看</h3>
<logic:present name="viewdata">
glideNo: ${viewdata.glideNo}<br/>
materielId: ${viewdata.materielId}<br/>
materielName: ${viewdata.materielName}<br/>
unit: ${viewdata.unit}<br/>
averagePrice: ${viewdata.averagePrice}<br/>
model: ${viewdata.model}<br/>
spec: ${viewdata.spec}<br/>
types: ${viewdata.types}<br/>
stockInfo: ${viewdata.stockInfo}<br/>
cost: ${viewdata.cost}<br/>
workUnit: ${viewdata.workUnit}<br/>
conversionAmount: ${viewdata.conversionAmount}<br/>
lowStock: ${viewdata.lowStock}<br/>
</logic:present>
<p><s:checkPower name="pagepower" act="update"><a href="${pageContext.request.contextPath}/mstock/mStockStockInfo.do?act=update&primarykey=${viewdata.materielId}">修改</a></s:checkPower> | <s:checkPower name="pagepower" act="del"><a href="${pageContext.request.contextPath}/mstock/mStockStockInfo.do?act=del&primarykey=${viewdata.materielId}">删除</a></s:checkPower> | <a href="${pageContext.request.contextPath}/mstock/mStockStockInfo.do?act=print&primarykey=${viewdata.materielId}">打印</a> | <a href="${pageContext.request.contextPath}/mstock/mStockStockInfo.do?act=return">返回</a></p>
</body>
</html>
