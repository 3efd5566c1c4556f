<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>退货汇总表</title></head>
<body>
<h3>退货汇总表</h3>
<p>开始日期: ${viewdata.startTime} 结束日期: ${viewdata.endTime} 地区: ${viewdata.area}</p>
<table border="1">
<tr><th>客户</th><th>客户编号</th><th>客户ID</th><th>数量</th><th>金额</th><th>实收金额</th><th>差额</th><th>固定数量</th><th>活动数量</th><th>固定金额</th><th>活动金额</th><logic:iterate id="h" name="viewdata" property="productSubjectList"><th>${h}</th></logic:iterate></tr>
<logic:present name="viewdata">
<logic:iterate id="r" name="viewdata" property="dataList">
<tr><td>${r.clientName}</td><td>${r.clientGlideNo}</td><td>${r.clientId}</td><td>${r.amount}</td><td>${r.subTotal}</td><td>${r.subFactTotal}</td><td>${r.returnTotal}</td><td>${r.fixedAmount}</td><td>${r.activeAmount}</td><td>${r.fixedMoney}</td><td>${r.activeMoney}</td><logic:iterate id="d" name="r" property="dynList"><td><logic:iterate id="e" name="d">${e.value} </logic:iterate></td></logic:iterate></tr>
</logic:iterate>
</logic:present>
</table>
<a href="${pageContext.request.contextPath}/report/untread/reportUntreadTotal.do?act=main">返回</a>
</body>
</html>
