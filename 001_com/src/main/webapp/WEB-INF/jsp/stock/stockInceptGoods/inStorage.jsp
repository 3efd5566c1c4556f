<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>采购收货</title></head>
<body>
<h3>采购收货</h3>
<form action="${pageContext.request.contextPath}/stock/stockInceptGoods.do" method="post"><input type="hidden" name="act" value="postInStorage"/><input type="hidden" name="inceptId" value="${inceptId}"/><input type="hidden" name="applyBillId" value="${applyBillId}"/>
<input type="hidden" name="buyer" value="${inbillForm.buyer}"/> 采购员 ${inbillForm.buyerStr}<br/>
<input type="hidden" name="providerId" value="${inbillForm.providerId}"/> 供应商 ${inbillForm.providerName}<br/>
<input type="hidden" name="transactor" value="${inbillForm.transactor}"/> 经手人 ${inbillForm.transactorStr}<br/>
checkMan <input type="text" name="checkMan"/><br/>
remark <input type="text" name="remark" value="${inbillForm.remark}"/><br/>
storageId <select name="storageId"><logic:iterate id="o" name="inbillForm" property="storage_datadict"><option value="${o.value}">${o.label}</option></logic:iterate></select><br/>
storageMan <select name="storageMan"><logic:iterate id="o" name="inbillForm" property="storageMan_datadict"><option value="${o.value}">${o.label}</option></logic:iterate></select><br/>
<table border="1"><tr><th>materielGlideNo</th><th>materielName</th><th>unit</th><th>amount</th><th>unitPrice</th><th>sumPrice</th></tr>
<logic:iterate id="r" name="inbillForm" property="formList"><tr><td>${r.materielGlideNo}</td><td>${r.materielName}</td><td>${r.unit}</td><td>${r.amount}</td><td>${r.unitPrice}</td><td>${r.sumPrice}</td></tr></logic:iterate></table>
<input type="submit" value="入库"/></form>
</body>
</html>
