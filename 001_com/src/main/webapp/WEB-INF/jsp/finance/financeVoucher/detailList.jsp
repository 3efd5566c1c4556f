<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>凭证分录</title></head>
<body>
<h3>凭证分录</h3>
<form action="${pageContext.request.contextPath}/finance/financeVoucher.do" method="post">
<input type="hidden" name="act" value="detailDel"/>
<table border="1">
<tr><th>选择</th><th>摘要</th><th>科目</th><th>借方</th><th>贷方</th><th></th></tr>
<logic:present name="finance_voucher_formList" scope="session">
<logic:iterate id="row" name="finance_voucher_formList" scope="session" indexId="i">
<tr><td><input type="checkbox" name="primarykey" value="${i}"/></td><td><bean:write name="row" property="summary" ignore="true"/></td><td><bean:write name="row" property="subjectName" ignore="true"/></td><td><bean:write name="row" property="debitMoney" ignore="true"/></td><td><bean:write name="row" property="creditMoney" ignore="true"/></td><td><a href="${pageContext.request.contextPath}/finance/financeVoucher.do?act=detailView&primarykey=${i}">查看</a> <a href="${pageContext.request.contextPath}/finance/financeVoucher.do?act=detailUpdate&primarykey=${i}">修改</a></td></tr>
</logic:iterate>
</logic:present>
</table>
<input type="submit" value="删除"/> <a href="${pageContext.request.contextPath}/finance/financeVoucher.do?act=detailAdd">新增分录</a>
</form>
</body>
</html>
