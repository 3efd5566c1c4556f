<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>采购收货</title></head>
<body>
<h3>采购收货</h3>
<p>保存成功</p>
<a href="${pageContext.request.contextPath}/stock/stockInceptGoods.do?act=list">返回列表</a> <a href="${pageContext.request.contextPath}/stock/stockInceptGoods.do?act=add">继续新增</a>
</body>
</html>
