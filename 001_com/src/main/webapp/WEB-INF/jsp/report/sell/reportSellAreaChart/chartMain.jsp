<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>区域销售图表</title></head>
<body>
<h3>区域销售图表</h3>
<form action="${pageContext.request.contextPath}/report/sell/reportSellAreaChart.do" method="post">
<input type="hidden" name="act" value="barChart"/>
年月 <select name="yearMonth">
<logic:iterate id="o" name="maindata" property="monthList"><option value="${o.value}" ${o.value == maindata.yearMonth ? 'selected' : ''}>${o.label}</option></logic:iterate>
</select><br/>
统计项目 <select name="statObject"><option value="amount">数量</option><option value="fixedAmount">固定数量</option><option value="activeAmount">活动数量</option><option value="subTotal">金额</option><option value="subFactTotal">实收金额</option></select><br/>
<input type="submit" value="柱状图" onclick="this.form.act.value='barChart'"/>
<input type="submit" value="饼图" onclick="this.form.act.value='pieChart'"/>
</form>
<a href="${pageContext.request.contextPath}/report/sell/reportSellAreaChart.do?act=main">返回</a>
</body>
</html>
