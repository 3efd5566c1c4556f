<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>采购入库单查看</title></head>
<body>
<h3>采购入库单查看</h3>
<logic:present name="viewdata">
auditMan: ${viewdata.auditMan}<br/>
stockMan: ${viewdata.stockMan}<br/>
glideNo: ${viewdata.glideNo}<br/>
inputMan: ${viewdata.inputMan}<br/>
inputTime: ${viewdata.inputTime}<br/>
providerId: ${viewdata.providerId}<br/>
remark: ${viewdata.remark}<br/>
billName: ${viewdata.billName}<br/>
orderTime: ${viewdata.orderTime}<br/>
storageId: ${viewdata.storageId}<br/>
payTime: ${viewdata.payTime}<br/>
billId: ${viewdata.billId}<br/>
inputManStr: ${viewdata.inputManStr}<br/>
providerName: ${viewdata.providerName}<br/>
stockManStr: ${viewdata.stockManStr}<br/>
allPay: ${viewdata.allPay}<br/>
flowState: ${viewdata.flowState}<br/>
auditManStr: ${viewdata.auditManStr}<br/>
storageName: ${viewdata.storageName}<br/>
isBalance: ${viewdata.isBalance}<br/>
</logic:present>
<h4>明细</h4>
<table border="1">
<tr><th>materielId</th><th>amount</th><th>subtotal</th><th>unitPrice</th><th>materielName</th><th>unit</th><th>batchNumber</th><th></th></tr>
<logic:present name="stock_applyInBill_formList" scope="session">
<logic:iterate id="row" name="stock_applyInBill_formList" scope="session" indexId="i">
<tr><td>${row.materielId}</td><td>${row.amount}</td><td>${row.subtotal}</td><td>${row.unitPrice}</td><td>${row.materielName}</td><td>${row.unit}</td><td>${row.batchNumber}</td><td><a href="${pageContext.request.contextPath}/stock/stockApplyInBill.do?act=detailView&primarykey=${i}">查看</a></td></tr>
</logic:iterate>
</logic:present>
</table>
<p><s:checkPower name="pagepower" act="update"><a href="${pageContext.request.contextPath}/stock/stockApplyInBill.do?act=update&primarykey=${viewdata.billId}">修改</a></s:checkPower> | <s:checkPower name="pagepower" act="del"><a href="${pageContext.request.contextPath}/stock/stockApplyInBill.do?act=del&primarykey=${viewdata.billId}">删除</a></s:checkPower> | <a href="${pageContext.request.contextPath}/stock/stockApplyInBill.do?act=print&primarykey=${viewdata.billId}">打印</a> | <a href="${pageContext.request.contextPath}/stock/stockApplyInBill.do?act=audit&primarykey=${viewdata.billId}">审核</a> | <a href="${pageContext.request.contextPath}/stock/stockApplyInBill.do?act=unAudit&primarykey=${viewdata.billId}">反审核</a> | <a href="${pageContext.request.contextPath}/stock/stockApplyInBill.do?act=getShowMore&billId=${viewdata.billId}">明细XML</a> | <a href="${pageContext.request.contextPath}/stock/stockApplyInBill.do?act=return">返回</a></p>
</body>
</html>
