<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>移库单打印</title></head>
<body>
<h3>移库单打印</h3>
<logic:present name="printdata">
glideNo: ${printdata.glideNo}<br/>
inputMan: ${printdata.inputMan}<br/>
inputTime: ${printdata.inputTime}<br/>
outStorageId: ${printdata.outStorageId}<br/>
inStorageId: ${printdata.inStorageId}<br/>
transactor: ${printdata.transactor}<br/>
applyMan: ${printdata.applyMan}<br/>
reason: ${printdata.reason}<br/>
trafficType: ${printdata.trafficType}<br/>
moveTime: ${printdata.moveTime}<br/>
billId: ${printdata.billId}<br/>
inputManStr: ${printdata.inputManStr}<br/>
transactorStr: ${printdata.transactorStr}<br/>
auditMan: ${printdata.auditMan}<br/>
auditManStr: ${printdata.auditManStr}<br/>
flowState: ${printdata.flowState}<br/>
outStorageName: ${printdata.outStorageName}<br/>
inStorageName: ${printdata.inStorageName}<br/>
applyManStr: ${printdata.applyManStr}<br/>
reasonStr: ${printdata.reasonStr}<br/>
trafficTypeStr: ${printdata.trafficTypeStr}<br/>
isBalance: ${printdata.isBalance}<br/>
</logic:present>
</body>
</html>
