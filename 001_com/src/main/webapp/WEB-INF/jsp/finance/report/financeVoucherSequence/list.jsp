<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>凭证序时表</title></head>
<body>
<h3>凭证序时表</h3>
<table border="1">
<tr><th>日期</th><th>凭证字号</th><th>凭证号</th><th>科目</th><th>方向</th><th>借方</th><th>贷方</th></tr>
<logic:present name="listdata" scope="request">
<logic:iterate id="row" name="listdata" scope="request">
<tr><td><bean:write name="row" property="weaveDate" ignore="true"/></td><td><bean:write name="row" property="voucherWordNo" ignore="true"/></td><td><bean:write name="row" property="voucherGlideNo" ignore="true"/></td><td><bean:write name="row" property="subjectName" ignore="true"/></td><td><bean:write name="row" property="direction" ignore="true"/></td><td><bean:write name="row" property="debitMoney" ignore="true"/></td><td><bean:write name="row" property="creditMoney" ignore="true"/></td></tr>
</logic:iterate>
</logic:present>
</table>
</body>
</html>
