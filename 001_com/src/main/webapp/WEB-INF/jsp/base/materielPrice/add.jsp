<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<% String u = request.getContextPath() + "/base/materielPrice.do"; %>
<html>
<head><title>物料价格</title></head>
<body>
<h3>物料价格</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a></p>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="postadd">
<table>
<tr><td>materielId</td><td><input type="text" name="materielId" value="<bean:write name="adddata" property="materielId" ignore="true"/>"> <bean:write name="adddata" property="materielName" ignore="true"/></td></tr>
<tr><td>price</td><td><input type="text" name="price"></td></tr>
<tr><td>priceTime</td><td><input type="text" name="priceTime"></td></tr>
<tr><td>providerId</td><td><input type="text" name="providerId"></td></tr>
<tr><td>isDefault</td><td><input type="text" name="isDefault"></td></tr>
</table>
<input type="submit" value="save"></form>
</body>
</html>
