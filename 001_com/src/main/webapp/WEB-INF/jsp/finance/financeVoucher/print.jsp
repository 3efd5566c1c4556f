<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>凭证</title></head>
<body>
<h3>凭证</h3>
<logic:present name="printdata" scope="request">
<table border="1">
<tr><th>凭证号</th><td><bean:write name="printdata" property="voucherGlideNo" ignore="true"/></td></tr>
<tr><th>凭证字</th><td><bean:write name="printdata" property="voucherWordName" ignore="true"/></td></tr>
<tr><th>号码</th><td><bean:write name="printdata" property="voucherNum" ignore="true"/></td></tr>
<tr><th>日期</th><td><bean:write name="printdata" property="weaveDate" ignore="true"/></td></tr>
<tr><th>借方合计</th><td><bean:write name="printdata" property="debitAll" ignore="true"/></td></tr>
<tr><th>贷方合计</th><td><bean:write name="printdata" property="creditAll" ignore="true"/></td></tr>
<tr><th>录入人</th><td><bean:write name="printdata" property="inputManStr" ignore="true"/></td></tr>
<tr><th>状态</th><td><bean:write name="printdata" property="flowStateStr" ignore="true"/></td></tr>
</table>
</logic:present>
<p><a href="${pageContext.request.contextPath}/pdf?export=com.solravex.erp.pdf.finance.VoucherPdf&primarykey=${printdata.voucherId}">PDF</a></p>
</body>
</html>
