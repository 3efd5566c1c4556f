<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>期初余额</title></head>
<body>
<h3>期初余额</h3>
<p>已启用：${started}</p>
<table border="1">
<tr><th>科目编号</th><th>科目名称</th><th>方向</th><th>期初借方</th><th>期初贷方</th><th>本年借方累计</th><th>本年贷方累计</th><th>本期借方</th><th>本期贷方</th><th></th></tr>
<logic:present name="listdata" scope="request">
<logic:iterate id="row" name="listdata" scope="request">
<tr><td><bean:write name="row" property="subNum" ignore="true"/></td><td><bean:write name="row" property="subName" ignore="true"/></td><td><bean:write name="row" property="direction" ignore="true"/></td><td><bean:write name="row" property="initDebitBalance" ignore="true"/></td><td><bean:write name="row" property="initCreditBalance" ignore="true"/></td><td><bean:write name="row" property="yearDebitHappen" ignore="true"/></td><td><bean:write name="row" property="yearCreditHappen" ignore="true"/></td><td><bean:write name="row" property="nonceDebitHappen" ignore="true"/></td><td><bean:write name="row" property="nonceCreditHappen" ignore="true"/></td><td><logic:equal name="started" value="false"><logic:equal name="row" property="hadListSub" value="0"><s:checkPower name="pagepower" act="update"><a href="${pageContext.request.contextPath}/finance/initSetup/financeStartBalance.do?act=update&primarykey=${row.subjectId}">录入</a></s:checkPower></logic:equal></logic:equal></td></tr>
</logic:iterate>
</logic:present>
</table>
</body>
</html>
