<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>采购付款</title></head>
<body>
<h3>采购付款</h3>
<form action="${pageContext.request.contextPath}/stock/stockPayment.do" method="post"><input type="hidden" name="act" value="postadd"/>
payId <input type="text" name="payId" value="${param.payId}"/><br/>
needPay <input type="text" name="needPay" value="${param.needPay}"/><br/>
payMan <input type="text" name="payMan" value="${param.payMan}"/><br/>
payMoney <input type="text" name="payMoney" value="${param.payMoney}"/><br/>
payTime <input type="text" name="payTime" value="${param.payTime}"/><br/>
isBefore <input type="text" name="isBefore" value="${param.isBefore}"/><br/>
<input type="submit" value="付款"/></form>
</body>
</html>
