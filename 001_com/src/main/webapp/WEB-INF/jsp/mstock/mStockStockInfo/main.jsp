<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>库存信息</title></head>
<body>
<h3>库存信息</h3>
<a href="${pageContext.request.contextPath}/mstock/mStockStockInfo.do?act=list">列表</a> | <a href="${pageContext.request.contextPath}/mstock/mStockStockInfo.do?act=find">查询</a> | <s:checkPower name="pagepower" act="add"><a href="${pageContext.request.contextPath}/mstock/mStockStockInfo.do?act=add">新增</a></s:checkPower>
<form action="${pageContext.request.contextPath}/mstock/mStockStockInfo.do" method="post" target="_self"><input type="hidden" name="act" value="list"/>仓库 <select name="storageId"><logic:present name="storageList"><logic:iterate id="o" name="storageList"><option value="${o.value}">${o.label}</option></logic:iterate></logic:present></select> <input type="submit" value="列表"/></form>
<a href="${pageContext.request.contextPath}/mstock/mStockStockInfo.do?act=warnMain">库存预警</a> | <a href="${pageContext.request.contextPath}/mstock/mStockStockInfo.do?act=toExcel">导出Excel</a><br/>
<iframe src="${pageContext.request.contextPath}/mstock/mStockStockInfo.do?act=list" width="100%" height="400"></iframe>
</body>
</html>
