<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>结转损益</title></head>
<body>
<h3>结转损益</h3>
<p><a href="${pageContext.request.contextPath}/finance/closeOff/financeForward.do?act=toForward">结转损益</a></p>
</body>
</html>
