<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>财务报表</title></head>
<body>
<h3>财务报表</h3>
<ul>
<li><a href="${pageContext.request.contextPath}/finance/report/financeVoucherSequence.do?act=main">凭证序时表</a></li>
<li><a href="${pageContext.request.contextPath}/finance/report/financeSubjectTotal.do?act=main">科目汇总表</a></li>
<li><a href="${pageContext.request.contextPath}/finance/report/financeGeneralLedger.do?act=main">总分类账</a></li>
<li><a href="${pageContext.request.contextPath}/finance/report/financeDetailLedger.do?act=main">明细分类账</a></li>
<li><a href="${pageContext.request.contextPath}/finance/report/financeSubjectBalance.do?act=main">科目余额表</a></li>
<li><a href="${pageContext.request.contextPath}/finance/report/financeBalanceSheet.do?act=main">资产负债表</a></li>
<li><a href="${pageContext.request.contextPath}/finance/report/financeProfitSheet.do?act=main">利润表</a></li>
<li><a href="${pageContext.request.contextPath}/finance/report/financeReportMain.do?act=designMain">报表设计</a></li>
</ul>
</body>
</html>
