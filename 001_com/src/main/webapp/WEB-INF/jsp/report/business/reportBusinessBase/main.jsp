<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>经营报表</title></head>
<body>
<h3>经营报表</h3>
<ul>
<li><a href="${pageContext.request.contextPath}/report/business/reportBusinessStat.do?act=main">经营统计表</a></li>
<li><a href="${pageContext.request.contextPath}/report/business/reportExpenseTotal.do?act=main">开支汇总表</a></li>
</ul>
</body>
</html>
