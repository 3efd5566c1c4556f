<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>材料出库单查看</title></head>
<body>
<h3>材料出库单查看</h3>
<logic:present name="viewdata">
purpose: ${viewdata.purpose}<br/>
drawMan: ${viewdata.drawMan}<br/>
deptId: ${viewdata.deptId}<br/>
glideNo: ${viewdata.glideNo}<br/>
inputMan: ${viewdata.inputMan}<br/>
inputTime: ${viewdata.inputTime}<br/>
storageId: ${viewdata.storageId}<br/>
transactor: ${viewdata.transactor}<br/>
outTime: ${viewdata.outTime}<br/>
billId: ${viewdata.billId}<br/>
inputManStr: ${viewdata.inputManStr}<br/>
transactorStr: ${viewdata.transactorStr}<br/>
flowState: ${viewdata.flowState}<br/>
auditMan: ${viewdata.auditMan}<br/>
auditManStr: ${viewdata.auditManStr}<br/>
storageName: ${viewdata.storageName}<br/>
drawManStr: ${viewdata.drawManStr}<br/>
deptName: ${viewdata.deptName}<br/>
isBalance: ${viewdata.isBalance}<br/>
</logic:present>
<h4>明细</h4>
<table border="1">
<tr><th>materielId</th><th>amount</th><th>materielName</th><th>glideNo</th><th>model</th><th>spec</th><th>units</th><th></th></tr>
<logic:present name="mStock_outBill_formList" scope="session">
<logic:iterate id="row" name="mStock_outBill_formList" scope="session" indexId="i">
<tr><td>${row.materielId}</td><td>${row.amount}</td><td>${row.materielName}</td><td>${row.glideNo}</td><td>${row.model}</td><td>${row.spec}</td><td>${row.units}</td><td><a href="${pageContext.request.contextPath}/mstock/mStockOutBill.do?act=detailView&primarykey=${i}">查看</a></td></tr>
</logic:iterate>
</logic:present>
</table>
<logic:present name="taskdata">待办: ${taskdata.title} <a href="${pageContext.request.contextPath}/mstock/mStockOutBill.do?act=toApprove&taskId=${taskdata.taskId}&auditId=${viewdata.billId}">审批</a></logic:present>
<p><s:checkPower name="pagepower" act="update"><a href="${pageContext.request.contextPath}/mstock/mStockOutBill.do?act=update&primarykey=${viewdata.billId}">修改</a></s:checkPower> | <s:checkPower name="pagepower" act="del"><a href="${pageContext.request.contextPath}/mstock/mStockOutBill.do?act=del&primarykey=${viewdata.billId}">删除</a></s:checkPower> | <a href="${pageContext.request.contextPath}/mstock/mStockOutBill.do?act=print&primarykey=${viewdata.billId}">打印</a> | <a href="${pageContext.request.contextPath}/mstock/mStockOutBill.do?act=submitAudit&primarykey=${viewdata.billId}">提交审核</a> | <a href="${pageContext.request.contextPath}/mstock/mStockOutBill.do?act=applyEdit&primarykey=${viewdata.billId}">申请修改</a> | <a href="${pageContext.request.contextPath}/mstock/mStockOutBill.do?act=getShowMore&billId=${viewdata.billId}">明细XML</a> | <a href="${pageContext.request.contextPath}/mstock/mStockOutBill.do?act=return">返回</a></p>
</body>
</html>
