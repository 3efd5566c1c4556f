<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>采购订单</title></head>
<body>
<h3>采购订单</h3>
<a href="${pageContext.request.contextPath}/stock/stockApplyBill.do?act=list">列表</a> | <a href="${pageContext.request.contextPath}/stock/stockApplyBill.do?act=find">查询</a> | <s:checkPower name="pagepower" act="add"><a href="${pageContext.request.contextPath}/stock/stockApplyBill.do?act=add">新增</a></s:checkPower>
<iframe src="${pageContext.request.contextPath}/stock/stockApplyBill.do?act=list" width="100%" height="400"></iframe>
</body>
</html>
