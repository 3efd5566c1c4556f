<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>采购收货</title></head>
<body>
<h3>采购收货</h3>
<p>请在收货单查看页面中收货</p>
<a href="${pageContext.request.contextPath}/stock/stockInceptGoods.do?act=list">返回列表</a>
</body>
</html>
