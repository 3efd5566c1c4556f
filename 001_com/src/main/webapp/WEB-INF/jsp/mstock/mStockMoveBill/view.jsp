<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>移库单查看</title></head>
<body>
<h3>移库单查看</h3>
<logic:present name="viewdata">
glideNo: ${viewdata.glideNo}<br/>
inputMan: ${viewdata.inputMan}<br/>
inputTime: ${viewdata.inputTime}<br/>
outStorageId: ${viewdata.outStorageId}<br/>
inStorageId: ${viewdata.inStorageId}<br/>
transactor: ${viewdata.transactor}<br/>
applyMan: ${viewdata.applyMan}<br/>
reason: ${viewdata.reason}<br/>
trafficType: ${viewdata.trafficType}<br/>
moveTime: ${viewdata.moveTime}<br/>
billId: ${viewdata.billId}<br/>
inputManStr: ${viewdata.inputManStr}<br/>
transactorStr: ${viewdata.transactorStr}<br/>
auditMan: ${viewdata.auditMan}<br/>
auditManStr: ${viewdata.auditManStr}<br/>
flowState: ${viewdata.flowState}<br/>
outStorageName: ${viewdata.outStorageName}<br/>
inStorageName: ${viewdata.inStorageName}<br/>
applyManStr: ${viewdata.applyManStr}<br/>
reasonStr: ${viewdata.reasonStr}<br/>
trafficTypeStr: ${viewdata.trafficTypeStr}<br/>
isBalance: ${viewdata.isBalance}<br/>
</logic:present>
<h4>明细</h4>
<table border="1">
<tr><th>materielId</th><th>amount</th><th>materielName</th><th>unit</th><th></th></tr>
<logic:present name="mStock_moveBill_formList" scope="session">
<logic:iterate id="row" name="mStock_moveBill_formList" scope="session" indexId="i">
<tr><td>${row.materielId}</td><td>${row.amount}</td><td>${row.materielName}</td><td>${row.unit}</td><td><a href="${pageContext.request.contextPath}/mstock/mStockMoveBill.do?act=detailView&primarykey=${i}">查看</a></td></tr>
</logic:iterate>
</logic:present>
</table>
<logic:present name="taskdata">待办: ${taskdata.title} <a href="${pageContext.request.contextPath}/mstock/mStockMoveBill.do?act=toApprove&taskId=${taskdata.taskId}&auditId=${viewdata.billId}">审批</a></logic:present>
<p><s:checkPower name="pagepower" act="update"><a href="${pageContext.request.contextPath}/mstock/mStockMoveBill.do?act=update&primarykey=${viewdata.billId}">修改</a></s:checkPower> | <s:checkPower name="pagepower" act="del"><a href="${pageContext.request.contextPath}/mstock/mStockMoveBill.do?act=del&primarykey=${viewdata.billId}">删除</a></s:checkPower> | <a href="${pageContext.request.contextPath}/mstock/mStockMoveBill.do?act=print&primarykey=${viewdata.billId}">打印</a> | <a href="${pageContext.request.contextPath}/mstock/mStockMoveBill.do?act=submitAudit&primarykey=${viewdata.billId}">提交审核</a> | <a href="${pageContext.request.contextPath}/mstock/mStockMoveBill.do?act=applyEdit&primarykey=${viewdata.billId}">申请修改</a> | <a href="${pageContext.request.contextPath}/mstock/mStockMoveBill.do?act=return">返回</a></p>
</body>
</html>
