<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>月销售汇总表</title></head>
<body>
<h3>月销售汇总表</h3>
<p>起始月: ${viewdata.startMonth} 终止月: ${viewdata.endMonth} 地区: ${viewdata.area}</p>
<table border="1">
<tr><th>年月</th><th>数量</th><th>金额</th><th>实收金额</th><th>差额</th><th>固定数量</th><th>活动数量</th><logic:iterate id="h" name="viewdata" property="productSubjectList"><th>${h}</th></logic:iterate></tr>
<logic:present name="viewdata">
<logic:iterate id="r" name="viewdata" property="dataList">
<tr><td>${r.yearMonth}</td><td>${r.amount}</td><td>${r.subTotal}</td><td>${r.subFactTotal}</td><td>${r.returnTotal}</td><td>${r.fixedAmount}</td><td>${r.activeAmount}</td><logic:iterate id="d" name="r" property="dynList"><td>${d}</td></logic:iterate></tr>
</logic:iterate>
</logic:present>
</table>
<a href="${pageContext.request.contextPath}/report/sell/reportSellMonthTotal.do?act=main">返回</a>
</body>
</html>
