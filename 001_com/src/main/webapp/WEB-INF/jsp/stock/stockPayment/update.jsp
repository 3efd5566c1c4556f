<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>采购付款</title></head>
<body>
<h3>采购付款</h3>
<p>请在付款单查看页面中修改付款记录</p>
<a href="${pageContext.request.contextPath}/stock/stockPayment.do?act=list">返回列表</a>
</body>
</html>
