<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>期初余额</title></head>
<body>
<h3>期初余额</h3>
<form action="${pageContext.request.contextPath}/finance/initSetup/financeStartBalance.do" method="post">
<input type="hidden" name="act" value="postupdate"/>
<logic:present name="updatedata" scope="request">
<table border="1">
<tr><th>科目编号</th><td><bean:write name="updatedata" property="subNum" ignore="true"/></td></tr>
<tr><th>科目名称</th><td><bean:write name="updatedata" property="subName" ignore="true"/></td></tr>
<tr><th>方向</th><td><bean:write name="updatedata" property="direction" ignore="true"/></td></tr>
</table>
</logic:present>
<input type="hidden" name="subjectId" value="${updatedata.subjectId}"/>
<input type="hidden" name="fiscalYear" value="${updatedata.fiscalYear}"/>
<input type="hidden" name="intervalNum" value="${updatedata.intervalNum}"/>
<input type="hidden" name="direction" value="${updatedata.direction}"/>
<table>
<tr><th>期初借方</th><td><input type="text" name="initDebitBalance" value="${updatedata.initDebitBalance}"/></td></tr>
<tr><th>期初贷方</th><td><input type="text" name="initCreditBalance" value="${updatedata.initCreditBalance}"/></td></tr>
<tr><th>本年借方累计</th><td><input type="text" name="yearDebitHappen" value="${updatedata.yearDebitHappen}"/></td></tr>
<tr><th>本年贷方累计</th><td><input type="text" name="yearCreditHappen" value="${updatedata.yearCreditHappen}"/></td></tr>
<tr><th>本期借方</th><td><input type="text" name="nonceDebitHappen" value="${updatedata.nonceDebitHappen}"/></td></tr>
<tr><th>本期贷方</th><td><input type="text" name="nonceCreditHappen" value="${updatedata.nonceCreditHappen}"/></td></tr>
</table>
<input type="submit" value="保存"/>
</form>
</body>
</html>
