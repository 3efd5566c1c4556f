<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>供应商欠款</title></head>
<body>
<h3>供应商欠款</h3>
<table border="1">
<tr><th>供应商编号</th><th>供应商名称</th><th>信誉</th><th>应付合计</th><th>未付余额</th></tr>
<logic:present name="listdata" scope="request">
<logic:iterate id="row" name="listdata" scope="request">
<tr><td><bean:write name="row" property="providerGlideNo" ignore="true"/></td><td><bean:write name="row" property="providerName" ignore="true"/></td><td><bean:write name="row" property="providerStanding" ignore="true"/></td><td><bean:write name="row" property="allMoney" ignore="true"/></td><td><bean:write name="row" property="balanceMoney" ignore="true"/></td></tr>
</logic:iterate>
</logic:present>
</table>
</body>
</html>
