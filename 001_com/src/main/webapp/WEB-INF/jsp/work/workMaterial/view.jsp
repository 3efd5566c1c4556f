<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/work/workMaterial.do"; %>
<html>
<head><title>工序材料</title></head>
<body>
<h3>工序材料</h3>
<p><a href="<%=u%>?act=main">main</a></p>
<p>产品: <bean:write name="viewdata" property="productName" ignore="true"/></p><table border="1">
<tr><th>processName</th><th>reviewName1</th><th>reviewName2</th><th>reviewName3</th><th></th></tr>
<logic:present name="viewdata"><logic:iterate id="row" name="viewdata" property="reviewList">
<tr><td><bean:write name="row" property="processName" ignore="true"/></td><td><bean:write name="row" property="reviewName1" ignore="true"/></td><td><bean:write name="row" property="reviewName2" ignore="true"/></td><td><bean:write name="row" property="reviewName3" ignore="true"/></td><td></td></tr>
</logic:iterate></logic:present>
</table>
<p><s:checkPower name="pagepower" act="update"><a href="<%=u%>?act=update&primarykey=<bean:write name="viewdata" property="productId" ignore="true"/>">update</a></s:checkPower></p>
</body>
</html>
