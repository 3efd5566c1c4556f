<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>资产负债表设计</title></head>
<body>
<h3>资产负债表设计</h3>
<p><s:checkPower name="pagepower" act="add"><a href="${pageContext.request.contextPath}/finance/report/financeBalanceSheetDesign.do?act=add">新增</a></s:checkPower> <a href="${pageContext.request.contextPath}/finance/report/financeBalanceSheetDesign.do?act=list" target="listFrame">列表</a></p>
<iframe name="listFrame" src="${pageContext.request.contextPath}/finance/report/financeBalanceSheetDesign.do?act=list" width="100%" height="400"></iframe>
</body>
</html>
