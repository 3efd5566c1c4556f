<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>采购付款打印</title></head>
<body>
<h3>采购付款打印</h3>
<logic:present name="printdata">
providerId: ${printdata.providerId}<br/>
providerName: ${printdata.providerName}<br/>
payState: ${printdata.payState}<br/>
payStateStr: ${printdata.payStateStr}<br/>
allPay: ${printdata.allPay}<br/>
alreadyPay: ${printdata.alreadyPay}<br/>
needPay: ${printdata.needPay}<br/>
applyGlideNo: ${printdata.applyGlideNo}<br/>
applyBillId: ${printdata.applyBillId}<br/>
billName: ${printdata.billName}<br/>
payId: ${printdata.payId}<br/>
</logic:present>
</body>
</html>
