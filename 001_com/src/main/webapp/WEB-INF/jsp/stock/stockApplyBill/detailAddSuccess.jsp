<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>采购订单</title></head>
<body>
<h3>采购订单</h3>
<p>明细已添加</p>
<a href="${pageContext.request.contextPath}/stock/stockApplyBill.do?act=detailList">明细列表</a> <a href="${pageContext.request.contextPath}/stock/stockApplyBill.do?act=detailAdd">继续添加</a>
</body>
</html>
