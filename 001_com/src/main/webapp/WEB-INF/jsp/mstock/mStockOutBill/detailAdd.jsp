<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>材料出库单添加明细</title></head>
<body>
<h3>材料出库单添加明细</h3>
<form action="${pageContext.request.contextPath}/mstock/mStockOutBill.do" method="post"><input type="hidden" name="act" value="detailPostAdd"/>
amount <input type="text" name="amount" value="${adddata.amount}"/><br/>
materielId <input type="text" name="materielId" value="${adddata.materielId}"/><br/>
materielName <input type="text" name="materielName" value="${adddata.materielName}"/><br/>
glideNo <input type="text" name="glideNo" value="${adddata.glideNo}"/><br/>
model <input type="text" name="model" value="${adddata.model}"/><br/>
spec <input type="text" name="spec" value="${adddata.spec}"/><br/>
units <input type="text" name="units" value="${adddata.units}"/><br/>
storageId <input type="text" name="storageId" value="${param.storageId}"/><br/>
<input type="submit" value="添加"/></form>
</body>
</html>
