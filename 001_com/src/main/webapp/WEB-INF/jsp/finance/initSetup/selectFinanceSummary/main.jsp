<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>选择摘要</title></head>
<body>
<h3>选择摘要</h3>
<iframe name="listFrame" src="${pageContext.request.contextPath}/finance/initSetup/selectFinanceSummary.do?act=list&nameInput=${nameInput}" width="100%" height="400"></iframe>
</body>
</html>
