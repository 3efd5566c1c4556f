<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>采购付款添加明细</title></head>
<body>
<h3>采购付款添加明细</h3>
<form action="${pageContext.request.contextPath}/stock/stockPayment.do" method="post"><input type="hidden" name="act" value="detailPostAdd"/>
payId <input type="text" name="payId" value="${adddata.payId}"/><br/>
needPay <input type="text" name="needPay" value="${adddata.needPay}"/><br/>
payMan <input type="text" name="payMan" value="${adddata.payMan}"/><br/>
payMoney <input type="text" name="payMoney" value="${adddata.payMoney}"/><br/>
payTime <input type="text" name="payTime" value="${adddata.payTime}"/><br/>
isBefore <input type="text" name="isBefore" value="${adddata.isBefore}"/><br/>
<input type="submit" value="添加"/></form>
</body>
</html>
