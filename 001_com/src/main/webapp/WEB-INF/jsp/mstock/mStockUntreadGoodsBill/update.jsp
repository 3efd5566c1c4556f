<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>退货单修改</title></head>
<body>
<h3>退货单修改</h3>
<form action="${pageContext.request.contextPath}/mstock/mStockUntreadGoodsBill.do" method="post"><input type="hidden" name="act" value="postupdate"/><input type="hidden" name="primarykey" value="${updatedata.billId}"/><input type="hidden" name="billId" value="${updatedata.billId}"/>
<input type="hidden" name="inputMan" value="${updatedata.inputMan}"/>
<input type="hidden" name="inputTime" value="${updatedata.inputTime}"/>
<input type="hidden" name="glideNo" value="${updatedata.glideNo}"/>
storageId <select name="storageId"><logic:present name="updatedata"><logic:iterate id="o" name="updatedata" property="storage_datadict"><option value="${o.value}" ${o.value == updatedata.storageId ? 'selected' : ''}>${o.label}</option></logic:iterate></logic:present></select><br/>
transactor <input type="text" name="transactor" value="${updatedata.transactor}"/><br/>
applyMan <input type="text" name="applyMan" value="${updatedata.applyMan}"/><br/>
reason <select name="reason"><logic:present name="updatedata"><logic:iterate id="o" name="updatedata" property="reason_datadict"><option value="${o.value}" ${o.value == updatedata.reason ? 'selected' : ''}>${o.label}</option></logic:iterate></logic:present></select><br/>
providerId <input type="text" name="providerId" value="${updatedata.providerId}"/><br/>
untreadGoodsTime <input type="text" name="untreadGoodsTime" value="${updatedata.untreadGoodsTime}"/><br/>
<input type="submit" value="保存"/></form>
<h4>明细</h4>
<table border="1">
<tr><th>materielId</th><th>amount</th><th>materielName</th><th>unit</th><th>price</th><th></th></tr>
<logic:present name="mStock_untreadGoodsBill_formList" scope="session">
<logic:iterate id="row" name="mStock_untreadGoodsBill_formList" scope="session" indexId="i">
<tr><td>${row.materielId}</td><td>${row.amount}</td><td>${row.materielName}</td><td>${row.unit}</td><td>${row.price}</td><td><a href="${pageContext.request.contextPath}/mstock/mStockUntreadGoodsBill.do?act=detailView&primarykey=${i}">查看</a> <a href="${pageContext.request.contextPath}/mstock/mStockUntreadGoodsBill.do?act=detailUpdate&primarykey=${i}">修改</a> <a href="${pageContext.request.contextPath}/mstock/mStockUntreadGoodsBill.do?act=detailDel&primarykey=${i}">删除</a></td></tr>
</logic:iterate>
</logic:present>
</table>
<a href="${pageContext.request.contextPath}/mstock/mStockUntreadGoodsBill.do?act=detailAdd&storageId=${updatedata.storageId}">添加明细</a>
</body>
</html>
