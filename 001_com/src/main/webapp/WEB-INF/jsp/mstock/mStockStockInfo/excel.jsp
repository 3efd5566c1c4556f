<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>导出库存</title></head>
<body>
<h3>导出库存</h3>
<form action="${pageContext.request.contextPath}/excel" method="get"><input type="hidden" name="export" value="com.solravex.erp.excel.MStockInfoExcel"/>
仓库 <select name="storageId"><logic:present name="storageList"><logic:iterate id="o" name="storageList"><option value="${o.value}">${o.label}</option></logic:iterate></logic:present></select> <input type="submit" value="导出"/></form>
</body>
</html>
