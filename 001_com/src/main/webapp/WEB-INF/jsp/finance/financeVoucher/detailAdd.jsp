<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>凭证分录</title></head>
<body>
<h3>凭证分录</h3>
<form action="${pageContext.request.contextPath}/finance/financeVoucher.do" method="post">
<input type="hidden" name="act" value="detailPostAdd"/>
<table>
<tr><th>摘要</th><td><input type="text" name="summary" value="${adddata.summary}"/></td></tr>
<tr><th>科目编号</th><td><input type="text" name="subjectId" value="${adddata.subjectId}"/></td></tr>
<tr><th>科目名称</th><td><input type="text" name="subjectName" value="${adddata.subjectName}"/></td></tr>
<tr><th>借方</th><td><input type="text" name="debitMoney" value="${adddata.debitMoney}"/></td></tr>
<tr><th>贷方</th><td><input type="text" name="creditMoney" value="${adddata.creditMoney}"/></td></tr>
</table>
<a href="#" onclick="window.open('${pageContext.request.contextPath}/finance/initSetup/selectFinanceSubject.do?act=main&nameInput=subjectName&valueInput=subjectId');return false;">选择科目</a> <a href="#" onclick="window.open('${pageContext.request.contextPath}/finance/initSetup/selectFinanceSummary.do?act=main&nameInput=summary');return false;">选择摘要</a>
<input type="submit" value="保存"/>
</form>
</body>
</html>
