<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>采购入库单打印</title></head>
<body>
<h3>采购入库单打印</h3>
<logic:present name="printdata">
auditMan: ${printdata.auditMan}<br/>
stockMan: ${printdata.stockMan}<br/>
glideNo: ${printdata.glideNo}<br/>
inputMan: ${printdata.inputMan}<br/>
inputTime: ${printdata.inputTime}<br/>
providerId: ${printdata.providerId}<br/>
remark: ${printdata.remark}<br/>
billName: ${printdata.billName}<br/>
orderTime: ${printdata.orderTime}<br/>
storageId: ${printdata.storageId}<br/>
payTime: ${printdata.payTime}<br/>
billId: ${printdata.billId}<br/>
inputManStr: ${printdata.inputManStr}<br/>
providerName: ${printdata.providerName}<br/>
stockManStr: ${printdata.stockManStr}<br/>
allPay: ${printdata.allPay}<br/>
flowState: ${printdata.flowState}<br/>
auditManStr: ${printdata.auditManStr}<br/>
storageName: ${printdata.storageName}<br/>
isBalance: ${printdata.isBalance}<br/>
</logic:present>
</body>
</html>
