<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>期初余额</title></head>
<body>
<h3>期初余额</h3>
<p><a href="${pageContext.request.contextPath}/finance/initSetup/financeStartBalance.do?act=toSetStart">启用帐套</a> | <a href="${pageContext.request.contextPath}/excel?export=com.solravex.erp.excel.finance.StartBalanceExcel">导出Excel</a></p>
<iframe name="listFrame" src="${pageContext.request.contextPath}/finance/initSetup/financeStartBalance.do?act=list" width="100%" height="400"></iframe>
</body>
</html>
