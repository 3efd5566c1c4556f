<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>库存预警</title></head>
<body>
<h3>库存预警</h3>
<a href="${pageContext.request.contextPath}/mstock/mStockStockInfo.do?act=warnList">预警列表</a> | <a href="${pageContext.request.contextPath}/mstock/mStockStockInfo.do?act=startSyn">同步库存</a>
<iframe src="${pageContext.request.contextPath}/mstock/mStockStockInfo.do?act=warnList" width="100%" height="400"></iframe>
</body>
</html>
