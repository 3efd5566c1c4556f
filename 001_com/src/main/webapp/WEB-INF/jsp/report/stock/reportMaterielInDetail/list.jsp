<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>物料入库明细表</title></head>
<body>
<h3>物料入库明细表</h3>
<p>开始日期: ${viewdata.startTime} 结束日期: ${viewdata.endTime} storageName: ${viewdata.storageName} materielName: ${viewdata.materielName}</p>
<table border="1">
<tr><th>编号</th><th>物料</th><th>规格</th><th>型号</th><th>仓库</th><th>日期</th><th>数量</th><th>单位</th><th>单价</th><th>金额</th><th>单号</th></tr>
<logic:present name="viewdata">
<logic:iterate id="r" name="viewdata" property="dataList">
<tr><td>${r.glideNo}</td><td>${r.materielName}</td><td>${r.spec}</td><td>${r.model}</td><td>${r.storageName}</td><td>${r.datetime}</td><td>${r.count}</td><td>${r.unit}</td><td>${r.unitPrice}</td><td>${r.subTotal}</td><td>${r.billGlideNo}</td></tr>
</logic:iterate>
</logic:present>
</table>
<a href="${pageContext.request.contextPath}/report/stock/reportMaterielInDetail.do?act=main">返回</a>
</body>
</html>
