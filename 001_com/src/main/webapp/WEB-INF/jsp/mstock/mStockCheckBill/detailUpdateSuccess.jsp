<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>盘点单</title></head>
<body>
<h3>盘点单</h3>
<p>明细已修改</p>
<a href="${pageContext.request.contextPath}/mstock/mStockCheckBill.do?act=detailList">明细列表</a>
</body>
</html>
