<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>材料出库单打印</title></head>
<body>
<h3>材料出库单打印</h3>
<logic:present name="printdata">
purpose: ${printdata.purpose}<br/>
drawMan: ${printdata.drawMan}<br/>
deptId: ${printdata.deptId}<br/>
glideNo: ${printdata.glideNo}<br/>
inputMan: ${printdata.inputMan}<br/>
inputTime: ${printdata.inputTime}<br/>
storageId: ${printdata.storageId}<br/>
transactor: ${printdata.transactor}<br/>
outTime: ${printdata.outTime}<br/>
billId: ${printdata.billId}<br/>
inputManStr: ${printdata.inputManStr}<br/>
transactorStr: ${printdata.transactorStr}<br/>
flowState: ${printdata.flowState}<br/>
auditMan: ${printdata.auditMan}<br/>
auditManStr: ${printdata.auditManStr}<br/>
storageName: ${printdata.storageName}<br/>
drawManStr: ${printdata.drawManStr}<br/>
deptName: ${printdata.deptName}<br/>
isBalance: ${printdata.isBalance}<br/>
</logic:present>
</body>
</html>
