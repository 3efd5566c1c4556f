<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>盘点单添加明细</title></head>
<body>
<h3>盘点单添加明细</h3>
<form action="${pageContext.request.contextPath}/mstock/mStockCheckBill.do" method="post"><input type="hidden" name="act" value="detailPostAdd"/>
materielId <input type="text" name="materielId" value="${adddata.materielId}"/><br/>
materielName <input type="text" name="materielName" value="${adddata.materielName}"/><br/>
units <input type="text" name="units" value="${adddata.units}"/><br/>
storageId <input type="text" name="storageId" value="${param.storageId}"/><br/>
checkAmount <input type="text" name="checkAmount" value="${adddata.checkAmount}"/><br/>
checkUnitPrice <input type="text" name="checkUnitPrice" value="${adddata.checkUnitPrice}"/><br/>
resultAmount <input type="text" name="resultAmount" value="${adddata.resultAmount}"/><br/>
resultPrice <input type="text" name="resultPrice" value="${adddata.resultPrice}"/><br/>
storageAmount <input type="text" name="storageAmount" value="${adddata.storageAmount}"/><br/>
<input type="submit" value="添加"/></form>
</body>
</html>
