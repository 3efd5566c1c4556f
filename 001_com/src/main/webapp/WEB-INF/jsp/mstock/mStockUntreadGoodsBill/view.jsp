<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>退货单查看</title></head>
<body>
<h3>退货单查看</h3>
<logic:present name="viewdata">
flowState: ${viewdata.flowState}<br/>
auditMan: ${viewdata.auditMan}<br/>
auditManStr: ${viewdata.auditManStr}<br/>
billId: ${viewdata.billId}<br/>
glideNo: ${viewdata.glideNo}<br/>
inputMan: ${viewdata.inputMan}<br/>
inputManStr: ${viewdata.inputManStr}<br/>
storageId: ${viewdata.storageId}<br/>
storageName: ${viewdata.storageName}<br/>
transactor: ${viewdata.transactor}<br/>
transactorStr: ${viewdata.transactorStr}<br/>
applyMan: ${viewdata.applyMan}<br/>
applyManStr: ${viewdata.applyManStr}<br/>
providerId: ${viewdata.providerId}<br/>
providerName: ${viewdata.providerName}<br/>
reason: ${viewdata.reason}<br/>
reasonStr: ${viewdata.reasonStr}<br/>
isBalance: ${viewdata.isBalance}<br/>
allPrice: ${viewdata.allPrice}<br/>
inputTime: ${viewdata.inputTime}<br/>
untreadGoodsTime: ${viewdata.untreadGoodsTime}<br/>
</logic:present>
<h4>明细</h4>
<table border="1">
<tr><th>materielId</th><th>amount</th><th>materielName</th><th>unit</th><th>price</th><th></th></tr>
<logic:present name="mStock_untreadGoodsBill_formList" scope="session">
<logic:iterate id="row" name="mStock_untreadGoodsBill_formList" scope="session" indexId="i">
<tr><td>${row.materielId}</td><td>${row.amount}</td><td>${row.materielName}</td><td>${row.unit}</td><td>${row.price}</td><td><a href="${pageContext.request.contextPath}/mstock/mStockUntreadGoodsBill.do?act=detailView&primarykey=${i}">查看</a></td></tr>
</logic:iterate>
</logic:present>
</table>
<logic:present name="taskdata">待办: ${taskdata.title} <a href="${pageContext.request.contextPath}/mstock/mStockUntreadGoodsBill.do?act=toApprove&taskId=${taskdata.taskId}&auditId=${viewdata.billId}">审批</a></logic:present>
<p><s:checkPower name="pagepower" act="update"><a href="${pageContext.request.contextPath}/mstock/mStockUntreadGoodsBill.do?act=update&primarykey=${viewdata.billId}">修改</a></s:checkPower> | <s:checkPower name="pagepower" act="del"><a href="${pageContext.request.contextPath}/mstock/mStockUntreadGoodsBill.do?act=del&primarykey=${viewdata.billId}">删除</a></s:checkPower> | <a href="${pageContext.request.contextPath}/mstock/mStockUntreadGoodsBill.do?act=print&primarykey=${viewdata.billId}">打印</a> | <a href="${pageContext.request.contextPath}/mstock/mStockUntreadGoodsBill.do?act=submitAudit&primarykey=${viewdata.billId}">提交审核</a> | <a href="${pageContext.request.contextPath}/mstock/mStockUntreadGoodsBill.do?act=applyEdit&primarykey=${viewdata.billId}">申请修改</a> | <a href="${pageContext.request.contextPath}/mstock/mStockUntreadGoodsBill.do?act=return">返回</a></p>
</body>
</html>
