<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>资产报表</title></head>
<body>
<h3>资产报表</h3>
<ul>
<li><a href="${pageContext.request.contextPath}/report/assets/reportAssetsInfo.do?act=main">资产信息表</a></li>
<li><a href="${pageContext.request.contextPath}/report/assets/reportAssetsService.do?act=main">资产维修表</a></li>
</ul>
</body>
</html>
