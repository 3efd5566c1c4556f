<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>采购付款明细查看</title></head>
<body>
<h3>采购付款明细查看</h3>
<logic:present name="viewdata">
listId: ${viewdata.listId}<br/>
needPay: ${viewdata.needPay}<br/>
isBefore: ${viewdata.isBefore}<br/>
payId: ${viewdata.payId}<br/>
payMan: ${viewdata.payMan}<br/>
payManStr: ${viewdata.payManStr}<br/>
payMoney: ${viewdata.payMoney}<br/>
payTime: ${viewdata.payTime}<br/>
</logic:present>
</body>
</html>
