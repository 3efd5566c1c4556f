<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>报废单打印</title></head>
<body>
<h3>报废单打印</h3>
<logic:present name="printdata">
billId: ${printdata.billId}<br/>
applyMan: ${printdata.applyMan}<br/>
applyManStr: ${printdata.applyManStr}<br/>
inputMan: ${printdata.inputMan}<br/>
inputManStr: ${printdata.inputManStr}<br/>
auditMan: ${printdata.auditMan}<br/>
auditManStr: ${printdata.auditManStr}<br/>
glideNo: ${printdata.glideNo}<br/>
storageId: ${printdata.storageId}<br/>
storageName: ${printdata.storageName}<br/>
flowState: ${printdata.flowState}<br/>
inputTime: ${printdata.inputTime}<br/>
transactor: ${printdata.transactor}<br/>
transactorStr: ${printdata.transactorStr}<br/>
isBalance: ${printdata.isBalance}<br/>
discardTime: ${printdata.discardTime}<br/>
</logic:present>
</body>
</html>
