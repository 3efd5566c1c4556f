<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>客户信息</title></head>
<body>
<h3>客户信息</h3>
<form action="${pageContext.request.contextPath}/excel" method="get">
<input type="hidden" name="export" value="com.solravex.erp.excel.CrmClientInfoExcel"/>
<input type="hidden" name="userId" value="${sessionScope.userSessionForm.userId}"/>
<p>地区：<input type="text" name="area"/></p>
<input type="submit" value="导出Excel"/>
</form>
</body>
</html>
