<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>期末处理</title></head>
<body>
<h3>期末处理</h3>
<ul>
<li><a href="${pageContext.request.contextPath}/finance/closeOff/financeVoucherPost.do?act=main">凭证过账</a></li>
<li><a href="${pageContext.request.contextPath}/finance/closeOff/financeForward.do?act=toForward">结转损益</a></li>
<li><a href="${pageContext.request.contextPath}/finance/closeOff/financeClose.do?act=toClose">结账</a></li>
</ul>
</body>
</html>
