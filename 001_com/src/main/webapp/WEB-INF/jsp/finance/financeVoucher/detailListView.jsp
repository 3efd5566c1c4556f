<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>凭证分录</title></head>
<body>
<h3>凭证分录</h3>
<table border="1">
<tr><th>摘要</th><th>科目</th><th>借方</th><th>贷方</th></tr>
<logic:present name="finance_voucher_formList" scope="session">
<logic:iterate id="row" name="finance_voucher_formList" scope="session">
<tr><td><bean:write name="row" property="summary" ignore="true"/></td><td><bean:write name="row" property="subjectName" ignore="true"/></td><td><bean:write name="row" property="debitMoney" ignore="true"/></td><td><bean:write name="row" property="creditMoney" ignore="true"/></td></tr>
</logic:iterate>
</logic:present>
</table>
</body>
</html>
