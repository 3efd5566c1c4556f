<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>采购收货明细查看</title></head>
<body>
<h3>采购收货明细查看</h3>
<logic:present name="viewdata">
listId: ${viewdata.listId}<br/>
amount: ${viewdata.amount}<br/>
inceptAmount: ${viewdata.inceptAmount}<br/>
inceptId: ${viewdata.inceptId}<br/>
materielId: ${viewdata.materielId}<br/>
materielGlideNo: ${viewdata.materielGlideNo}<br/>
materielName: ${viewdata.materielName}<br/>
unit: ${viewdata.unit}<br/>
needAmount: ${viewdata.needAmount}<br/>
</logic:present>
</body>
</html>
