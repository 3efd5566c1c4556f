<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/base/materielPrice.do"; %>
<html>
<head><title>物料价格</title></head>
<body>
<h3>物料价格</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a></p>
<logic:present name="viewdata">
<table border="1">
<tr><td>materielGlideNo</td><td><bean:write name="viewdata" property="materielGlideNo" ignore="true"/></td></tr>
<tr><td>materielName</td><td><bean:write name="viewdata" property="materielName" ignore="true"/></td></tr>
<tr><td>unit</td><td><bean:write name="viewdata" property="unit" ignore="true"/></td></tr>
<tr><td>price</td><td><bean:write name="viewdata" property="price" ignore="true"/></td></tr>
<tr><td>providerName</td><td><bean:write name="viewdata" property="providerName" ignore="true"/></td></tr>
<tr><td>isDefault</td><td><bean:write name="viewdata" property="isDefault" ignore="true"/></td></tr>
<tr><td>inputManStr</td><td><bean:write name="viewdata" property="inputManStr" ignore="true"/></td></tr>
<tr><td>inputTime</td><td><bean:write name="viewdata" property="inputTime" ignore="true"/></td></tr>
</table>
<p><s:checkPower name="pagepower" act="update"><a href="<%=u%>?act=update&primarykey=<bean:write name="viewdata" property="priceId" ignore="true"/>">update</a></s:checkPower></p>
</logic:present>
</body>
</html>
