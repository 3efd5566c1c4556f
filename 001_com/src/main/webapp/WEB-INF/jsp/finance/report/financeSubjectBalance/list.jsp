<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>科目余额表</title></head>
<body>
<h3>科目余额表</h3>
<table border="1">
<tr><th>科目编号</th><th>科目名称</th><th>期初方向</th><th>期初余额</th><th>本期借方</th><th>本期贷方</th><th>本年借方</th><th>本年贷方</th><th>期末方向</th><th>期末余额</th></tr>
<logic:present name="listdata" scope="request">
<logic:iterate id="row" name="listdata" scope="request">
<tr><td><bean:write name="row" property="subNum" ignore="true"/></td><td><bean:write name="row" property="subName" ignore="true"/></td><td><bean:write name="row" property="initDirection" ignore="true"/></td><td><bean:write name="row" property="initBalance" ignore="true"/></td><td><bean:write name="row" property="nonceDebitHappen" ignore="true"/></td><td><bean:write name="row" property="nonceCreditHappen" ignore="true"/></td><td><bean:write name="row" property="yearDebitHappen" ignore="true"/></td><td><bean:write name="row" property="yearCreditHappen" ignore="true"/></td><td><bean:write name="row" property="finalDirection" ignore="true"/></td><td><bean:write name="row" property="finalBalance" ignore="true"/></td></tr>
</logic:iterate>
</logic:present>
</table>
</body>
</html>
