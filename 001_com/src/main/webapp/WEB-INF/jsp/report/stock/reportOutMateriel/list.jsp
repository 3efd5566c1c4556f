<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>物料出库表</title></head>
<body>
<h3>物料出库表</h3>
<p>月份: ${viewdata.startTime}</p>
<table border="1">
<tr><th>物料名称</th><th>单价</th><th>单位</th><th>请领单位</th><th>当前有价数量</th><th>当前有价总额</th><th>请领数量</th><th>请领单价</th><th>请领金额</th><th>入库数量</th><th>入库单价</th><th>入库金额</th></tr>
<logic:present name="viewdata">
<logic:iterate id="r" name="viewdata" property="dataList">
<tr><td>${r.materielName}</td><td>${r.price}</td><td>${r.unit}</td><td>${r.units}</td><td>${r.stockAmount}</td><td>${r.stockTotal}</td><td>${r.outAmount}</td><td>${r.outPrice}</td><td>${r.outTotal}</td><td>${r.inAmount}</td><td>${r.inPrice}</td><td>${r.inTotal}</td></tr>
</logic:iterate>
</logic:present>
</table>
<a href="${pageContext.request.contextPath}/report/stock/reportOutMateriel.do?act=main">返回</a>
</body>
</html>
