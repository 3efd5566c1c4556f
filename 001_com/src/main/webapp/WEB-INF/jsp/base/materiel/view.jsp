<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/base/materiel.do"; %>
<html>
<head><title>物料</title></head>
<body>
<h3>物料</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> <s:checkPower name="pagepower" act="add">| <a href="<%=u%>?act=add">add</a></s:checkPower></p>
<logic:present name="viewdata">
<table border="1">
<tr><td>glideNo</td><td><bean:write name="viewdata" property="glideNo" ignore="true"/></td></tr>
<tr><td>materielName</td><td><bean:write name="viewdata" property="materielName" ignore="true"/></td></tr>
<tr><td>spec</td><td><bean:write name="viewdata" property="spec" ignore="true"/></td></tr>
<tr><td>model</td><td><bean:write name="viewdata" property="model" ignore="true"/></td></tr>
<tr><td>unitStr</td><td><bean:write name="viewdata" property="unitStr" ignore="true"/></td></tr>
<tr><td>workUnitStr</td><td><bean:write name="viewdata" property="workUnitStr" ignore="true"/></td></tr>
<tr><td>conversion</td><td><bean:write name="viewdata" property="conversion" ignore="true"/></td></tr>
<tr><td>costTypeStr</td><td><bean:write name="viewdata" property="costTypeStr" ignore="true"/></td></tr>
<tr><td>leaveAddressStr</td><td><bean:write name="viewdata" property="leaveAddressStr" ignore="true"/></td></tr>
<tr><td>lowStock</td><td><bean:write name="viewdata" property="lowStock" ignore="true"/></td></tr>
<tr><td>highStock</td><td><bean:write name="viewdata" property="highStock" ignore="true"/></td></tr>
<tr><td>lowBuy</td><td><bean:write name="viewdata" property="lowBuy" ignore="true"/></td></tr>
<tr><td>price</td><td><bean:write name="viewdata" property="price" ignore="true"/></td></tr>
<tr><td>averagePrice</td><td><bean:write name="viewdata" property="averagePrice" ignore="true"/></td></tr>
<tr><td>manufacturer</td><td><bean:write name="viewdata" property="manufacturer" ignore="true"/></td></tr>
<tr><td>remark</td><td><bean:write name="viewdata" property="remark" ignore="true"/></td></tr>
</table>
<p><s:checkPower name="pagepower" act="update"><a href="<%=u%>?act=update&primarykey=<bean:write name="viewdata" property="materielId" ignore="true"/>">update</a></s:checkPower></p>
</logic:present>
</body>
</html>
