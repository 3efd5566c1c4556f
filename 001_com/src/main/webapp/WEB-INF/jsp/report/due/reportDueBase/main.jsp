<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>应付报表</title></head>
<body>
<h3>应付报表</h3>
<ul>
<li><a href="${pageContext.request.contextPath}/report/due/reportDueRecord.do?act=main">应付记录表</a></li>
</ul>
</body>
</html>
