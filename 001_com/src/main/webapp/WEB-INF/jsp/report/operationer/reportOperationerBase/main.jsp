<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>业务员报表</title></head>
<body>
<h3>业务员报表</h3>
<ul>
<li><a href="${pageContext.request.contextPath}/report/operationer/reportCommission.do?act=main">提成报表</a></li>
<li><a href="${pageContext.request.contextPath}/report/operationer/reportOperationerAchievement.do?act=main">业务员业绩表</a></li>
<li><a href="${pageContext.request.contextPath}/report/operationer/reportOperationerTotal.do?act=main">业务员汇总表</a></li>
</ul>
</body>
</html>
