<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>牙色明细表</title></head>
<body>
<h3>牙色明细表</h3>
<p>开始日期: ${viewdata.startTime} 结束日期: ${viewdata.endTime}</p>
<table border="1">
<tr><th>编号</th><th>产品</th><th>数量</th><logic:iterate id="h" name="viewdata" property="toothColorList"><th>${h}</th></logic:iterate></tr>
<logic:present name="viewdata">
<logic:iterate id="r" name="viewdata" property="dataList">
<tr><td>${r.glideNo}</td><td>${r.productName}</td><td>${r.amount}</td><logic:iterate id="h" name="viewdata" property="toothColorList"><td>${r.colorMap[h]}</td></logic:iterate></tr>
</logic:iterate>
</logic:present>
</table>
<a href="${pageContext.request.contextPath}/report/sell/reportToothDetail.do?act=main">返回</a>
</body>
</html>
