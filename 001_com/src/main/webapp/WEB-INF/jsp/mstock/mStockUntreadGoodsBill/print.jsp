<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>退货单打印</title></head>
<body>
<h3>退货单打印</h3>
<logic:present name="printdata">
flowState: ${printdata.flowState}<br/>
auditMan: ${printdata.auditMan}<br/>
auditManStr: ${printdata.auditManStr}<br/>
billId: ${printdata.billId}<br/>
glideNo: ${printdata.glideNo}<br/>
inputMan: ${printdata.inputMan}<br/>
inputManStr: ${printdata.inputManStr}<br/>
storageId: ${printdata.storageId}<br/>
storageName: ${printdata.storageName}<br/>
transactor: ${printdata.transactor}<br/>
transactorStr: ${printdata.transactorStr}<br/>
applyMan: ${printdata.applyMan}<br/>
applyManStr: ${printdata.applyManStr}<br/>
providerId: ${printdata.providerId}<br/>
providerName: ${printdata.providerName}<br/>
reason: ${printdata.reason}<br/>
reasonStr: ${printdata.reasonStr}<br/>
isBalance: ${printdata.isBalance}<br/>
allPrice: ${printdata.allPrice}<br/>
inputTime: ${printdata.inputTime}<br/>
untreadGoodsTime: ${printdata.untreadGoodsTime}<br/>
</logic:present>
</body>
</html>
