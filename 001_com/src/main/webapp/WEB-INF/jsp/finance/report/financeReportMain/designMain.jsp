<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>报表设计</title></head>
<body>
<h3>报表设计</h3>
<ul>
<li><a href="${pageContext.request.contextPath}/finance/report/financeBalanceSheetDesign.do?act=main">资产负债表设计</a></li>
<li><a href="${pageContext.request.contextPath}/finance/report/financeProfitSheetDesign.do?act=main">利润表设计</a></li>
</ul>
</body>
</html>
