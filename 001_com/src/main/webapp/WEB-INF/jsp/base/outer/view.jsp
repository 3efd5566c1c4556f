<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/base/outer.do"; %>
<html>
<head><title>外协单位</title></head>
<body>
<h3>外协单位</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> <s:checkPower name="pagepower" act="add">| <a href="<%=u%>?act=add">add</a></s:checkPower></p>
<logic:present name="viewdata">
<table border="1">
<tr><td>glideNo</td><td><bean:write name="viewdata" property="glideNo" ignore="true"/></td></tr>
<tr><td>fullName</td><td><bean:write name="viewdata" property="fullName" ignore="true"/></td></tr>
<tr><td>shortName</td><td><bean:write name="viewdata" property="shortName" ignore="true"/></td></tr>
<tr><td>kindStr</td><td><bean:write name="viewdata" property="kindStr" ignore="true"/></td></tr>
<tr><td>tradeStr</td><td><bean:write name="viewdata" property="tradeStr" ignore="true"/></td></tr>
<tr><td>personNumStr</td><td><bean:write name="viewdata" property="personNumStr" ignore="true"/></td></tr>
<tr><td>standingStr</td><td><bean:write name="viewdata" property="standingStr" ignore="true"/></td></tr>
<tr><td>billTypeStr</td><td><bean:write name="viewdata" property="billTypeStr" ignore="true"/></td></tr>
<tr><td>billTax</td><td><bean:write name="viewdata" property="billTax" ignore="true"/></td></tr>
<tr><td>addr</td><td><bean:write name="viewdata" property="addr" ignore="true"/></td></tr>
<tr><td>phone1</td><td><bean:write name="viewdata" property="phone1" ignore="true"/></td></tr>
<tr><td>linkman</td><td><bean:write name="viewdata" property="linkman" ignore="true"/></td></tr>
<tr><td>payCycle</td><td><bean:write name="viewdata" property="payCycle" ignore="true"/></td></tr>
<tr><td>provideCycle</td><td><bean:write name="viewdata" property="provideCycle" ignore="true"/></td></tr>
</table>
<p><s:checkPower name="pagepower" act="update"><a href="<%=u%>?act=update&primarykey=<bean:write name="viewdata" property="outerId" ignore="true"/>">update</a></s:checkPower></p>
</logic:present>
</body>
</html>
