<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>采购收货打印</title></head>
<body>
<h3>采购收货打印</h3>
<logic:present name="printdata">
applyBillId: ${printdata.applyBillId}<br/>
applyGlideNo: ${printdata.applyGlideNo}<br/>
billName: ${printdata.billName}<br/>
inceptId: ${printdata.inceptId}<br/>
inceptState: ${printdata.inceptState}<br/>
inceptStateStr: ${printdata.inceptStateStr}<br/>
inputTime: ${printdata.inputTime}<br/>
orderTime: ${printdata.orderTime}<br/>
providerId: ${printdata.providerId}<br/>
providerName: ${printdata.providerName}<br/>
stockMan: ${printdata.stockMan}<br/>
stockManStr: ${printdata.stockManStr}<br/>
</logic:present>
</body>
</html>
