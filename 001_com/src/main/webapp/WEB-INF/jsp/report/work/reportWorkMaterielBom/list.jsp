<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>物料消耗表</title></head>
<body>
<h3>物料消耗表</h3>
<p>开始日期: ${viewdata.startTime} 结束日期: ${viewdata.endTime}</p>
<table border="1">
<tr><th>物料编号</th><th>编号</th><th>物料</th><th>规格</th><th>型号</th><th>换算</th><th>当前库存</th><th>工作数量</th><th>库存数量</th><th>单价</th><th>小计</th></tr>
<logic:present name="viewdata">
<logic:iterate id="r" name="viewdata" property="dataList">
<tr><td>${r.materielId}</td><td>${r.glideNo}</td><td>${r.materielName}</td><td>${r.spec}</td><td>${r.model}</td><td>${r.conversionStr}</td><td>${r.curStockAmount}</td><td>${r.workStr}</td><td>${r.stockStr}</td><td>${r.unitPrice}</td><td>${r.subPrice}</td></tr>
</logic:iterate>
</logic:present>
</table>
<a href="${pageContext.request.contextPath}/report/work/reportWorkMaterielBom.do?act=main">返回</a>
</body>
</html>
