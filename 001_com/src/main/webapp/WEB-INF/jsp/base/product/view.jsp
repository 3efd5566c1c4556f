<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/base/product.do"; %>
<html>
<head><title>产品</title></head>
<body>
<h3>产品</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> <s:checkPower name="pagepower" act="add">| <a href="<%=u%>?act=add">add</a></s:checkPower></p>
<logic:present name="viewdata">
<table border="1">
<tr><td>glideNo</td><td><bean:write name="viewdata" property="glideNo" ignore="true"/></td></tr>
<tr><td>productName</td><td><bean:write name="viewdata" property="productName" ignore="true"/></td></tr>
<tr><td>typeName</td><td><bean:write name="viewdata" property="typeName" ignore="true"/></td></tr>
<tr><td>spec</td><td><bean:write name="viewdata" property="spec" ignore="true"/></td></tr>
<tr><td>unitStr</td><td><bean:write name="viewdata" property="unitStr" ignore="true"/></td></tr>
<tr><td>sellPrice</td><td><bean:write name="viewdata" property="sellPrice" ignore="true"/></td></tr>
<tr><td>productSubjectStr</td><td><bean:write name="viewdata" property="productSubjectStr" ignore="true"/></td></tr>
<tr><td>productPropertyStr</td><td><bean:write name="viewdata" property="productPropertyStr" ignore="true"/></td></tr>
<tr><td>timeLimit</td><td><bean:write name="viewdata" property="timeLimit" ignore="true"/></td></tr>
<tr><td>processDays</td><td><bean:write name="viewdata" property="processDays" ignore="true"/></td></tr>
<tr><td>craftName</td><td><bean:write name="viewdata" property="craftName" ignore="true"/></td></tr>
<tr><td>remark</td><td><bean:write name="viewdata" property="remark" ignore="true"/></td></tr>
</table>
<p><s:checkPower name="pagepower" act="update"><a href="<%=u%>?act=update&primarykey=<bean:write name="viewdata" property="productId" ignore="true"/>">update</a></s:checkPower></p>
</logic:present>
</body>
</html>
