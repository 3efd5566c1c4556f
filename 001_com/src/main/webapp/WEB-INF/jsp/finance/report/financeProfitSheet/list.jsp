<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>利润表</title></head>
<body>
<h3>利润表</h3>
<table border="1">
<tr><th>项目</th><th>行次</th><th>本期数</th><th>本年累计数</th></tr>
<logic:present name="listdata" scope="request">
<logic:iterate id="row" name="listdata" scope="request">
<tr><td><bean:write name="row" property="name" ignore="true"/></td><td><bean:write name="row" property="row" ignore="true"/></td><td><bean:write name="row" property="nonceMoney" ignore="true"/></td><td><bean:write name="row" property="yearMoney" ignore="true"/></td></tr>
</logic:iterate>
</logic:present>
</table>
</body>
</html>
