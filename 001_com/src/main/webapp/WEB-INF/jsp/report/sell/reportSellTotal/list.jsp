<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>销售汇总表</title></head>
<body>
<h3>销售汇总表</h3>
<p>开始日期: ${viewdata.startTime} 结束日期: ${viewdata.endTime} 地区: ${viewdata.area} 客户: ${viewdata.clientName}</p>
<table border="1">
<tr><th>acceptTime</th><th>yearMonth</th><th>areaName</th><th>areaId</th><th>clientName</th><th>clientGlideNo</th><th>clientId</th><th>amount</th><th>subTotal</th><th>subFactTotal</th><th>returnTotal</th><th>fixedAmount</th><th>activeAmount</th><th>fixedMoney</th><th>activeMoney</th><th>precent</th><th>reasonType</th><logic:iterate id="h" name="viewdata" property="productSubjectList"><th>${h}</th></logic:iterate></tr>
<logic:present name="viewdata">
<logic:iterate id="r" name="viewdata" property="dataList">
<tr><td>${r.acceptTime}</td><td>${r.yearMonth}</td><td>${r.areaName}</td><td>${r.areaId}</td><td>${r.clientName}</td><td>${r.clientGlideNo}</td><td>${r.clientId}</td><td>${r.amount}</td><td>${r.subTotal}</td><td>${r.subFactTotal}</td><td>${r.returnTotal}</td><td>${r.fixedAmount}</td><td>${r.activeAmount}</td><td>${r.fixedMoney}</td><td>${r.activeMoney}</td><td>${r.precent}</td><td>${r.reasonType}</td><logic:iterate id="d" name="r" property="dynList"><td>${d}</td></logic:iterate></tr>
</logic:iterate>
</logic:present>
</table>
<a href="${pageContext.request.contextPath}/report/sell/reportSellTotal.do?act=main">返回</a>
</body>
</html>
