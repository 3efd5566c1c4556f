<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>客户欠款</title></head>
<body>
<h3>客户欠款</h3>
<table border="1">
<tr><th>客户编号</th><th>客户名称</th><th>客户等级</th><th>应收合计</th><th>未收余额</th></tr>
<logic:present name="listdata" scope="request">
<logic:iterate id="row" name="listdata" scope="request">
<tr><td><bean:write name="row" property="clientGlideNo" ignore="true"/></td><td><bean:write name="row" property="clientName" ignore="true"/></td><td><bean:write name="row" property="clientGrade" ignore="true"/></td><td><bean:write name="row" property="allMoney" ignore="true"/></td><td><bean:write name="row" property="balanceMoney" ignore="true"/></td></tr>
</logic:iterate>
</logic:present>
</table>
</body>
</html>
