<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>采购汇总表</title></head>
<body>
<h3>采购汇总表</h3>
<p>开始日期: ${viewdata.startTime} 结束日期: ${viewdata.endTime}</p>
<table border="1">
<tr><th>glideNo</th><th>inputTime</th><th>remark</th><th>orderTime</th><th>providerName</th><th>stockManStr</th><th>allPay</th><th>storageName</th></tr>
<logic:present name="viewdata">
<logic:iterate id="r" name="viewdata" property="dataList">
<tr><td>${r.glideNo}</td><td>${r.inputTime}</td><td>${r.remark}</td><td>${r.orderTime}</td><td>${r.providerName}</td><td>${r.stockManStr}</td><td>${r.allPay}</td><td>${r.storageName}</td></tr>
</logic:iterate>
</logic:present>
</table>
<a href="${pageContext.request.contextPath}/report/stock/reportStockTotal.do?act=main">返回</a>
</body>
</html>
