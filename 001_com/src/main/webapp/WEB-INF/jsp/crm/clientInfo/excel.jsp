<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>客户信息</title></head>
<body>
<h3>客户信息</h3>
<form action="${pageContext.request.contextPath}/excel" method="get" onsubmit="var f = this; for (var i = 0; i < f.elements.length; i++) if (f.elements[i].value == '') f.elements[i].disabled = true; setTimeout(function () { for (var i = 0; i < f.elements.length; i++) f.elements[i].disabled = false; }, 0);">
<input type="hidden" name="export" value="com.solravex.erp.excel.CrmClientInfoExcel"/>
<input type="hidden" name="userId" value="${sessionScope.userSessionForm.userId}"/>
<p>地区：<input type="hidden" name="area"/><input type="text" name="areaName" readonly="readonly"/> <a href="#" onclick="window.open('${pageContext.request.contextPath}/base/selectArea.do?act=tree&nameInput=areaName&valueInput=area');return false;">选择</a></p>
<input type="submit" value="导出Excel"/>
</form>
</body>
</html>
