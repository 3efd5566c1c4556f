<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>材料入库单打印</title></head>
<body>
<h3>材料入库单打印</h3>
<logic:present name="printdata">
billId: ${printdata.billId}<br/>
checkMan: ${printdata.checkMan}<br/>
checkManStr: ${printdata.checkManStr}<br/>
auditMan: ${printdata.auditMan}<br/>
auditManStr: ${printdata.auditManStr}<br/>
inputMan: ${printdata.inputMan}<br/>
inputManStr: ${printdata.inputManStr}<br/>
remark: ${printdata.remark}<br/>
buyer: ${printdata.buyer}<br/>
buyerStr: ${printdata.buyerStr}<br/>
providerId: ${printdata.providerId}<br/>
providerName: ${printdata.providerName}<br/>
glideNo: ${printdata.glideNo}<br/>
storageId: ${printdata.storageId}<br/>
storageName: ${printdata.storageName}<br/>
inputTime: ${printdata.inputTime}<br/>
flowState: ${printdata.flowState}<br/>
transactor: ${printdata.transactor}<br/>
transactorStr: ${printdata.transactorStr}<br/>
isBalance: ${printdata.isBalance}<br/>
inTime: ${printdata.inTime}<br/>
</logic:present>
</body>
</html>
