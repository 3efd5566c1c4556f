<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>出纳签字</title></head>
<body>
<h3>出纳签字</h3>
<table border="1">
<tr><th>凭证号</th><th>凭证字</th><th>号码</th><th>日期</th><th>借方合计</th><th>贷方合计</th><th>录入人</th><th>出纳</th><th></th></tr>
<logic:present name="listdata" scope="request">
<logic:iterate id="row" name="listdata" scope="request">
<tr><td><bean:write name="row" property="voucherGlideNo" ignore="true"/></td><td><bean:write name="row" property="voucherWordName" ignore="true"/></td><td><bean:write name="row" property="voucherNum" ignore="true"/></td><td><bean:write name="row" property="weaveDate" ignore="true"/></td><td><bean:write name="row" property="debitAll" ignore="true"/></td><td><bean:write name="row" property="creditAll" ignore="true"/></td><td><bean:write name="row" property="inputManStr" ignore="true"/></td><td><bean:write name="row" property="cashierName" ignore="true"/></td><td><logic:equal name="row" property="isSignature" value="1"><s:checkPower name="pagepower" act="update"><a href="${pageContext.request.contextPath}/finance/financeCashierAffirm.do?act=affirm&voucherId=${row.voucherId}">签字</a></s:checkPower></logic:equal> <a href="${pageContext.request.contextPath}/pdf?export=com.solravex.erp.pdf.finance.VoucherPdf&primarykey=${row.voucherId}" target="_blank">打印</a></td></tr>
</logic:iterate>
</logic:present>
</table>
</body>
</html>
