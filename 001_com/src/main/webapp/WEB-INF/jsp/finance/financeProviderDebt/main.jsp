<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>供应商欠款</title></head>
<body>
<h3>供应商欠款</h3>
<form action="${pageContext.request.contextPath}/finance/financeProviderDebt.do" method="get" target="listFrame">
<input type="hidden" name="act" value="postfind"/>
名称 <input type="text" name="providerName"/>
<input type="submit" value="查询"/>
</form>
<iframe name="listFrame" src="${pageContext.request.contextPath}/finance/financeProviderDebt.do?act=list" width="100%" height="400"></iframe>
</body>
</html>
