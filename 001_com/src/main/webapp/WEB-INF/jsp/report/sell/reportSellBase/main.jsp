<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>销售报表</title></head>
<body>
<h3>销售报表</h3>
<ul>
<li><a href="${pageContext.request.contextPath}/report/sell/reportSellTotal.do?act=main">销售汇总表</a></li>
<li><a href="${pageContext.request.contextPath}/report/sell/reportAreaTotal.do?act=main">区域销售汇总表</a></li>
<li><a href="${pageContext.request.contextPath}/report/sell/reportClientTotal.do?act=main">客户销售汇总表</a></li>
<li><a href="${pageContext.request.contextPath}/report/sell/reportSellAreaChart.do?act=main">区域销售图表</a></li>
<li><a href="${pageContext.request.contextPath}/report/sell/reportSellDeliveryRate.do?act=main">交货及时率</a></li>
<li><a href="${pageContext.request.contextPath}/report/sell/reportSellDetail.do?act=main">销售明细表</a></li>
<li><a href="${pageContext.request.contextPath}/report/sell/reportSellMonthTotal.do?act=main">月销售汇总表</a></li>
<li><a href="${pageContext.request.contextPath}/report/sell/reportToothDetail.do?act=main">牙色明细表</a></li>
</ul>
</body>
</html>
