<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>凭证分录</title></head>
<body>
<h3>凭证分录</h3>
<logic:present name="viewdata" scope="request">
<table border="1">
<tr><th>摘要</th><td><bean:write name="viewdata" property="summary" ignore="true"/></td></tr>
<tr><th>科目编号</th><td><bean:write name="viewdata" property="subjectId" ignore="true"/></td></tr>
<tr><th>科目名称</th><td><bean:write name="viewdata" property="subjectName" ignore="true"/></td></tr>
<tr><th>借方</th><td><bean:write name="viewdata" property="debitMoney" ignore="true"/></td></tr>
<tr><th>贷方</th><td><bean:write name="viewdata" property="creditMoney" ignore="true"/></td></tr>
</table>
</logic:present>
<p><a href="${pageContext.request.contextPath}/finance/financeVoucher.do?act=detailList">返回分录列表</a></p>
</body>
</html>
