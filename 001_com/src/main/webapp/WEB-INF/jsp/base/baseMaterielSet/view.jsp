<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/base/baseMaterielSet.do"; %>
<html>
<head><title>物料期初</title></head>
<body>
<h3>物料期初</h3>
<table border="1">
<tr><th>glideNo</th><th>materielName</th><th>spec</th><th>model</th><th>unit</th><th>amount</th><th>price</th><th>total</th></tr>
<logic:present name="viewdata"><logic:iterate id="row" name="viewdata" property="listform">
<tr><td><bean:write name="row" property="glideNo" ignore="true"/></td><td><bean:write name="row" property="materielName" ignore="true"/></td>
<td><bean:write name="row" property="spec" ignore="true"/></td><td><bean:write name="row" property="model" ignore="true"/></td>
<td><bean:write name="row" property="unit" ignore="true"/></td><td><bean:write name="row" property="amount" ignore="true"/></td><td><bean:write name="row" property="price" ignore="true"/></td><td><bean:write name="row" property="total" ignore="true"/></td></tr>
</logic:iterate></logic:present>
</table>
<p><s:checkPower name="pagepower" act="update"><a href="<%=u%>?act=update">update</a> | </s:checkPower><a href="<%=u%>?act=main">main</a></p>
</body>
</html>
