<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>库存报表</title></head>
<body>
<h3>库存报表</h3>
<ul>
<li><a href="${pageContext.request.contextPath}/report/stock/reportApplyInDetail.do?act=main">采购入库明细表</a></li>
<li><a href="${pageContext.request.contextPath}/report/stock/reportDiscardBill.do?act=main">报废单报表</a></li>
<li><a href="${pageContext.request.contextPath}/report/stock/reportMaterielInDetail.do?act=main">物料入库明细表</a></li>
<li><a href="${pageContext.request.contextPath}/report/stock/reportMoveBill.do?act=main">调拨单报表</a></li>
<li><a href="${pageContext.request.contextPath}/report/stock/reportOutMateriel.do?act=main">物料出库表</a></li>
<li><a href="${pageContext.request.contextPath}/report/stock/reportStockChart.do?act=main">库存图表</a></li>
<li><a href="${pageContext.request.contextPath}/report/stock/reportStockDetail.do?act=main">采购明细表</a></li>
<li><a href="${pageContext.request.contextPath}/report/stock/reportStockTotal.do?act=main">采购汇总表</a></li>
<li><a href="${pageContext.request.contextPath}/report/stock/reportUntreadGoodsBill.do?act=main">退货单报表</a></li>
<li><a href="${pageContext.request.contextPath}/report/stock/reportUseMateriel.do?act=main">物料领用表</a></li>
</ul>
</body>
</html>
