<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>材料入库单查看</title></head>
<body>
<h3>材料入库单查看</h3>
<logic:present name="viewdata">
billId: ${viewdata.billId}<br/>
checkMan: ${viewdata.checkMan}<br/>
checkManStr: ${viewdata.checkManStr}<br/>
auditMan: ${viewdata.auditMan}<br/>
auditManStr: ${viewdata.auditManStr}<br/>
inputMan: ${viewdata.inputMan}<br/>
inputManStr: ${viewdata.inputManStr}<br/>
remark: ${viewdata.remark}<br/>
buyer: ${viewdata.buyer}<br/>
buyerStr: ${viewdata.buyerStr}<br/>
providerId: ${viewdata.providerId}<br/>
providerName: ${viewdata.providerName}<br/>
glideNo: ${viewdata.glideNo}<br/>
storageId: ${viewdata.storageId}<br/>
storageName: ${viewdata.storageName}<br/>
inputTime: ${viewdata.inputTime}<br/>
flowState: ${viewdata.flowState}<br/>
transactor: ${viewdata.transactor}<br/>
transactorStr: ${viewdata.transactorStr}<br/>
isBalance: ${viewdata.isBalance}<br/>
inTime: ${viewdata.inTime}<br/>
</logic:present>
<h4>明细</h4>
<table border="1">
<tr><th>materielId</th><th>amount</th><th>sumPrice</th><th>unitPrice</th><th>materielName</th><th>unit</th><th></th></tr>
<logic:present name="mStock_inBill_formList" scope="session">
<logic:iterate id="row" name="mStock_inBill_formList" scope="session" indexId="i">
<tr><td>${row.materielId}</td><td>${row.amount}</td><td>${row.sumPrice}</td><td>${row.unitPrice}</td><td>${row.materielName}</td><td>${row.unit}</td><td><a href="${pageContext.request.contextPath}/mstock/mStockInBill.do?act=detailView&primarykey=${i}">查看</a></td></tr>
</logic:iterate>
</logic:present>
</table>
<p><s:checkPower name="pagepower" act="update"><a href="${pageContext.request.contextPath}/mstock/mStockInBill.do?act=update&primarykey=${viewdata.billId}">修改</a></s:checkPower> | <s:checkPower name="pagepower" act="del"><a href="${pageContext.request.contextPath}/mstock/mStockInBill.do?act=del&primarykey=${viewdata.billId}">删除</a></s:checkPower> | <a href="${pageContext.request.contextPath}/mstock/mStockInBill.do?act=print&primarykey=${viewdata.billId}">打印</a> | <a href="${pageContext.request.contextPath}/mstock/mStockInBill.do?act=audit&primarykey=${viewdata.billId}">审核</a> | <a href="${pageContext.request.contextPath}/mstock/mStockInBill.do?act=unAudit&primarykey=${viewdata.billId}">反审核</a> | <a href="${pageContext.request.contextPath}/mstock/mStockInBill.do?act=getShowMore&billId=${viewdata.billId}">明细XML</a> | <a href="${pageContext.request.contextPath}/mstock/mStockInBill.do?act=return">返回</a></p>
</body>
</html>
