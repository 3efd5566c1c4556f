<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>采购入库单添加明细</title></head>
<body>
<h3>采购入库单添加明细</h3>
<form action="${pageContext.request.contextPath}/stock/stockApplyInBill.do" method="post"><input type="hidden" name="act" value="detailPostAdd"/>
amount <input type="text" name="amount" value="${adddata.amount}"/><br/>
materielId <input type="text" name="materielId" value="${adddata.materielId}"/><br/>
subtotal <input type="text" name="subtotal" value="${adddata.subtotal}"/><br/>
unitPrice <input type="text" name="unitPrice" value="${adddata.unitPrice}"/><br/>
materielName <input type="text" name="materielName" value="${adddata.materielName}"/><br/>
unit <input type="text" name="unit" value="${adddata.unit}"/><br/>
batchNumber <input type="text" name="batchNumber" value="${adddata.batchNumber}"/><br/>
<input type="submit" value="添加"/></form>
</body>
</html>
