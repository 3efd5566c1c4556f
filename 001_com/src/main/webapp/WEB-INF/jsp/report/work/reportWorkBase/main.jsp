<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>生产报表</title></head>
<body>
<h3>生产报表</h3>
<ul>
<li><a href="${pageContext.request.contextPath}/report/work/reportWorkAmountTotal.do?act=main">工作量汇总表</a></li>
<li><a href="${pageContext.request.contextPath}/report/work/reportWorkDone.do?act=main">完工统计表</a></li>
<li><a href="${pageContext.request.contextPath}/report/work/reportWorkMaterielBom.do?act=main">物料消耗表</a></li>
<li><a href="${pageContext.request.contextPath}/report/work/reportWorkMaterielRec.do?act=main">物料领用明细表</a></li>
<li><a href="${pageContext.request.contextPath}/report/work/reportWorkMaterielTotal.do?act=main">物料领用汇总表</a></li>
<li><a href="${pageContext.request.contextPath}/report/work/reportWorkProcessTime.do?act=main">工序时间表</a></li>
</ul>
</body>
</html>
