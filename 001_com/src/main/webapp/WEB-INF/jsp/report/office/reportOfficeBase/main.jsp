<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>办公用品报表</title></head>
<body>
<h3>办公用品报表</h3>
<ul>
<li><a href="${pageContext.request.contextPath}/report/office/reportOffice.do?act=main">办公用品出入库表</a></li>
</ul>
</body>
</html>
