<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>材料入库单明细修改</title></head>
<body>
<h3>材料入库单明细修改</h3>
<form action="${pageContext.request.contextPath}/mstock/mStockInBill.do" method="post"><input type="hidden" name="act" value="detailPostUpdate"/><input type="hidden" name="primarykey" value="${iteratorId}"/>
materielId <input type="text" name="materielId" value="${updatedata.materielId}"/><br/>
sumPrice <input type="text" name="sumPrice" value="${updatedata.sumPrice}"/><br/>
unitPrice <input type="text" name="unitPrice" value="${updatedata.unitPrice}"/><br/>
unit <input type="text" name="unit" value="${updatedata.unit}"/><br/>
amount <input type="text" name="amount" value="${updatedata.amount}"/><br/>
materielName <input type="text" name="materielName" value="${updatedata.materielName}"/><br/>
<input type="submit" value="保存"/></form>
</body>
</html>
