<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>采购入库单修改</title></head>
<body>
<h3>采购入库单修改</h3>
<form action="${pageContext.request.contextPath}/stock/stockApplyInBill.do" method="post"><input type="hidden" name="act" value="postupdate"/><input type="hidden" name="primarykey" value="${updatedata.billId}"/><input type="hidden" name="billId" value="${updatedata.billId}"/>
<input type="hidden" name="inputMan" value="${updatedata.inputMan}"/>
<input type="hidden" name="inputTime" value="${updatedata.inputTime}"/>
<input type="hidden" name="glideNo" value="${updatedata.glideNo}"/>
<input type="hidden" name="auditMan" value="${updatedata.auditMan}"/>
stockMan <select name="stockMan"><logic:present name="updatedata"><logic:iterate id="o" name="updatedata" property="stockMan_datadict"><option value="${o.value}" ${o.value == updatedata.stockMan ? 'selected' : ''}>${o.label}</option></logic:iterate></logic:present></select><br/>
providerId <input type="text" name="providerId" value="${updatedata.providerId}"/><br/>
remark <input type="text" name="remark" value="${updatedata.remark}"/><br/>
billName <input type="text" name="billName" value="${updatedata.billName}"/><br/>
orderTime <input type="text" name="orderTime" value="${updatedata.orderTime}"/><br/>
storageId <select name="storageId"><logic:present name="updatedata"><logic:iterate id="o" name="updatedata" property="storage_datadict"><option value="${o.value}" ${o.value == updatedata.storageId ? 'selected' : ''}>${o.label}</option></logic:iterate></logic:present></select><br/>
isAlready <input type="text" name="isAlready" value="${updatedata.isAlready}"/><br/>
payTime <input type="text" name="payTime" value="${updatedata.payTime}"/><br/>
<input type="submit" value="保存"/></form>
<h4>明细</h4>
<table border="1">
<tr><th>materielId</th><th>amount</th><th>subtotal</th><th>unitPrice</th><th>materielName</th><th>unit</th><th>batchNumber</th><th></th></tr>
<logic:present name="stock_applyInBill_formList" scope="session">
<logic:iterate id="row" name="stock_applyInBill_formList" scope="session" indexId="i">
<tr><td>${row.materielId}</td><td>${row.amount}</td><td>${row.subtotal}</td><td>${row.unitPrice}</td><td>${row.materielName}</td><td>${row.unit}</td><td>${row.batchNumber}</td><td><a href="${pageContext.request.contextPath}/stock/stockApplyInBill.do?act=detailView&primarykey=${i}">查看</a> <a href="${pageContext.request.contextPath}/stock/stockApplyInBill.do?act=detailUpdate&primarykey=${i}">修改</a> <a href="${pageContext.request.contextPath}/stock/stockApplyInBill.do?act=detailDel&primarykey=${i}">删除</a></td></tr>
</logic:iterate>
</logic:present>
</table>
<a href="${pageContext.request.contextPath}/stock/stockApplyInBill.do?act=detailAdd&storageId=${updatedata.storageId}">添加明细</a>
</body>
</html>
