<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>客户专属报价</title></head>
<body>
<h3>客户专属报价</h3>
<p>报价已保存。</p>
<p><a href="${pageContext.request.contextPath}/crm/clientPrice.do?act=productList&clientId=${param.clientId}">返回产品报价</a></p>
</body>
</html>
