<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>材料入库单</title></head>
<body>
<h3>材料入库单</h3>
<p>明细已修改</p>
<a href="${pageContext.request.contextPath}/mstock/mStockInBill.do?act=detailList">明细列表</a>
</body>
</html>
