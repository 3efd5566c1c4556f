<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>采购付款明细修改</title></head>
<body>
<h3>采购付款明细修改</h3>
<form action="${pageContext.request.contextPath}/stock/stockPayment.do" method="post"><input type="hidden" name="act" value="detailPostUpdate"/><input type="hidden" name="primarykey" value="${updatedata.listId}"/>
listId <input type="text" name="listId" value="${updatedata.listId}"/><br/>
payId <input type="text" name="payId" value="${updatedata.payId}"/><br/>
needPay <input type="text" name="needPay" value="${updatedata.needPay}"/><br/>
payMan <input type="text" name="payMan" value="${updatedata.payMan}"/><br/>
payMoney <input type="text" name="payMoney" value="${updatedata.payMoney}"/><br/>
payTime <input type="text" name="payTime" value="${updatedata.payTime}"/><br/>
isBefore <input type="text" name="isBefore" value="${updatedata.isBefore}"/><br/>
<input type="submit" value="保存"/></form>
</body>
</html>
