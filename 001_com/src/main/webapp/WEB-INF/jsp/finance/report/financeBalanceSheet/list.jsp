<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>资产负债表</title></head>
<body>
<h3>资产负债表</h3>
<table border="1">
<tr><th>资产</th><th>年初数</th><th>期末数</th><th>负债和所有者权益</th><th>年初数</th><th>期末数</th></tr>
<logic:present name="listdata" scope="request">
<logic:iterate id="row" name="listdata" scope="request">
<tr><td><bean:write name="row" property="name1" ignore="true"/></td><td><bean:write name="row" property="initMoney1" ignore="true"/></td><td><bean:write name="row" property="finalMoney1" ignore="true"/></td><td><bean:write name="row" property="name2" ignore="true"/></td><td><bean:write name="row" property="initMoney2" ignore="true"/></td><td><bean:write name="row" property="finalMoney2" ignore="true"/></td></tr>
</logic:iterate>
</logic:present>
</table>
</body>
</html>
