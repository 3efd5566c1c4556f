<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>库存信息打印</title></head>
<body>
<h3>库存信息打印</h3>
<logic:present name="printdata">
glideNo: ${printdata.glideNo}<br/>
materielId: ${printdata.materielId}<br/>
materielName: ${printdata.materielName}<br/>
unit: ${printdata.unit}<br/>
averagePrice: ${printdata.averagePrice}<br/>
model: ${printdata.model}<br/>
spec: ${printdata.spec}<br/>
types: ${printdata.types}<br/>
stockInfo: ${printdata.stockInfo}<br/>
cost: ${printdata.cost}<br/>
workUnit: ${printdata.workUnit}<br/>
conversionAmount: ${printdata.conversionAmount}<br/>
lowStock: ${printdata.lowStock}<br/>
</logic:present>
</body>
</html>
