<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>初始设置</title></head>
<body>
<h3>初始设置</h3>
<ul>
<li><a href="${pageContext.request.contextPath}/finance/initSetup/financeInterval.do?act=main">会计期间</a></li>
<li><a href="${pageContext.request.contextPath}/finance/initSetup/financeSubject.do?act=main">会计科目</a></li>
<li><a href="${pageContext.request.contextPath}/finance/initSetup/financeStartBalance.do?act=main">期初余额</a></li>
<li><a href="${pageContext.request.contextPath}/finance/initSetup/financeVoucherWord.do?act=main">凭证字</a></li>
<li><a href="${pageContext.request.contextPath}/finance/initSetup/financeSummary.do?act=main">常用摘要</a></li>
</ul>
</body>
</html>
