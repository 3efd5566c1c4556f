<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>盘点单明细修改</title></head>
<body>
<h3>盘点单明细修改</h3>
<form action="${pageContext.request.contextPath}/mstock/mStockCheckBill.do" method="post"><input type="hidden" name="act" value="detailPostUpdate"/><input type="hidden" name="primarykey" value="${iteratorId}"/>
materielId <input type="text" name="materielId" value="${updatedata.materielId}"/><br/>
materielName <input type="text" name="materielName" value="${updatedata.materielName}"/><br/>
unit <input type="text" name="unit" value="${updatedata.unit}"/><br/>
storageId <input type="text" name="storageId" value="${updatedata.storageId}"/><br/>
checkAmount <input type="text" name="checkAmount" value="${updatedata.checkAmount}"/><br/>
checkUnitPrice <input type="text" name="checkUnitPrice" value="${updatedata.checkUnitPrice}"/><br/>
resultAmount <input type="text" name="resultAmount" value="${updatedata.resultAmount}"/><br/>
resultPrice <input type="text" name="resultPrice" value="${updatedata.resultPrice}"/><br/>
storageAmount <input type="text" name="storageAmount" value="${updatedata.storageAmount}"/><br/>
<input type="submit" value="保存"/></form>
</body>
</html>
