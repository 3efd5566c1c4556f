<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/base/materielPrice.do"; %>
<html>
<head><title>物料价格</title></head>
<body>
<h3>物料价格</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> <s:checkPower name="pagepower" act="add">| <a href="<%=u%>?act=add&materielId=<bean:write name="updatedata" property="materielId" ignore="true"/>">add</a></s:checkPower></p>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="postupdate">
<input type="hidden" name="primarykey" value="${param.primarykey}">
<input type="hidden" name="priceId" value="<bean:write name="updatedata" property="priceId" ignore="true"/>">
<table>
<tr><td>materielId</td><td><input type="text" name="materielId" value="<bean:write name="updatedata" property="materielId" ignore="true"/>"></td></tr>
<tr><td>price</td><td><input type="text" name="price" value="<bean:write name="updatedata" property="price" ignore="true"/>"></td></tr>
<tr><td>priceTime</td><td><input type="text" name="priceTime" value="<bean:write name="updatedata" property="priceTime" ignore="true"/>"></td></tr>
<tr><td>providerId</td><td><input type="text" name="providerId" value="<bean:write name="updatedata" property="providerId" ignore="true"/>"></td></tr>
<tr><td>isDefault</td><td><input type="text" name="isDefault" value="<bean:write name="updatedata" property="isDefault" ignore="true"/>"></td></tr>
</table>
<input type="submit" value="save"></form>
</body>
</html>
