<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>调换单打印</title></head>
<body>
<h3>调换单打印</h3>
<logic:present name="printdata">
billId: ${printdata.billId}<br/>
applyMan: ${printdata.applyMan}<br/>
applyManStr: ${printdata.applyManStr}<br/>
auditMan: ${printdata.auditMan}<br/>
auditManStr: ${printdata.auditManStr}<br/>
inputMan: ${printdata.inputMan}<br/>
inputManStr: ${printdata.inputManStr}<br/>
providerId: ${printdata.providerId}<br/>
providerName: ${printdata.providerName}<br/>
reason: ${printdata.reason}<br/>
reasonStr: ${printdata.reasonStr}<br/>
glideNo: ${printdata.glideNo}<br/>
storageId: ${printdata.storageId}<br/>
storageName: ${printdata.storageName}<br/>
inputTime: ${printdata.inputTime}<br/>
flowState: ${printdata.flowState}<br/>
transactor: ${printdata.transactor}<br/>
transactorStr: ${printdata.transactorStr}<br/>
</logic:present>
</body>
</html>
