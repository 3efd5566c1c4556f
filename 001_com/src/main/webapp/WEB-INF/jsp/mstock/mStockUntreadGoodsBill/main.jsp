<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>退货单</title></head>
<body>
<h3>退货单</h3>
<a href="${pageContext.request.contextPath}/mstock/mStockUntreadGoodsBill.do?act=list">列表</a> | <a href="${pageContext.request.contextPath}/mstock/mStockUntreadGoodsBill.do?act=find">查询</a> | <s:checkPower name="pagepower" act="add"><a href="${pageContext.request.contextPath}/mstock/mStockUntreadGoodsBill.do?act=add">新增</a></s:checkPower>
<iframe src="${pageContext.request.contextPath}/mstock/mStockUntreadGoodsBill.do?act=list" width="100%" height="400"></iframe>
</body>
</html>
