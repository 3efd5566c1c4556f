<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>退料单打印</title></head>
<body>
<h3>退料单打印</h3>
<logic:present name="printdata">
reason: ${printdata.reason}<br/>
glideNo: ${printdata.glideNo}<br/>
inputMan: ${printdata.inputMan}<br/>
inputTime: ${printdata.inputTime}<br/>
storageId: ${printdata.storageId}<br/>
transactor: ${printdata.transactor}<br/>
applyMan: ${printdata.applyMan}<br/>
untreadTime: ${printdata.untreadTime}<br/>
billId: ${printdata.billId}<br/>
inputManStr: ${printdata.inputManStr}<br/>
transactorStr: ${printdata.transactorStr}<br/>
flowState: ${printdata.flowState}<br/>
auditMan: ${printdata.auditMan}<br/>
auditManStr: ${printdata.auditManStr}<br/>
reasonStr: ${printdata.reasonStr}<br/>
storageName: ${printdata.storageName}<br/>
applyManStr: ${printdata.applyManStr}<br/>
isBalance: ${printdata.isBalance}<br/>
</logic:present>
</body>
</html>
