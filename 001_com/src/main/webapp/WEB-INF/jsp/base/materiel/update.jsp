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
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="postupdate">
<input type="hidden" name="primarykey" value="${param.primarykey}">
<input type="hidden" name="materielId" value="<bean:write name="updatedata" property="materielId" ignore="true"/>">
<input type="hidden" name="upLoadId" value="<bean:write name="updatedata" property="upLoadId" ignore="true"/>">
<table>
<tr><td>glideNo</td><td><input type="text" name="glideNo" value="<bean:write name="updatedata" property="glideNo" ignore="true"/>"></td></tr>
<tr><td>materielName</td><td><input type="text" name="materielName" value="<bean:write name="updatedata" property="materielName" ignore="true"/>"></td></tr>
<tr><td>typeId</td><td><input type="text" name="typeId" value="<bean:write name="updatedata" property="typeId" ignore="true"/>"></td></tr>
<tr><td>spec</td><td><input type="text" name="spec" value="<bean:write name="updatedata" property="spec" ignore="true"/>"></td></tr>
<tr><td>model</td><td><input type="text" name="model" value="<bean:write name="updatedata" property="model" ignore="true"/>"></td></tr>
<tr><td>unit</td><td><input type="text" name="unit" value="<bean:write name="updatedata" property="unit" ignore="true"/>"></td></tr>
<tr><td>workUnit</td><td><input type="text" name="workUnit" value="<bean:write name="updatedata" property="workUnit" ignore="true"/>"></td></tr>
<tr><td>conversion</td><td><input type="text" name="conversion" value="<bean:write name="updatedata" property="conversion" ignore="true"/>"></td></tr>
<tr><td>costType</td><td><input type="text" name="costType" value="<bean:write name="updatedata" property="costType" ignore="true"/>"></td></tr>
<tr><td>leaveAddress</td><td><input type="text" name="leaveAddress" value="<bean:write name="updatedata" property="leaveAddress" ignore="true"/>"></td></tr>
<tr><td>lowStock</td><td><input type="text" name="lowStock" value="<bean:write name="updatedata" property="lowStock" ignore="true"/>"></td></tr>
<tr><td>highStock</td><td><input type="text" name="highStock" value="<bean:write name="updatedata" property="highStock" ignore="true"/>"></td></tr>
<tr><td>lowBuy</td><td><input type="text" name="lowBuy" value="<bean:write name="updatedata" property="lowBuy" ignore="true"/>"></td></tr>
<tr><td>price</td><td><input type="text" name="price" value="<bean:write name="updatedata" property="price" ignore="true"/>"></td></tr>
<tr><td>manufacturer</td><td><input type="text" name="manufacturer" value="<bean:write name="updatedata" property="manufacturer" ignore="true"/>"></td></tr>
<tr><td>isVirtual</td><td><input type="checkbox" name="isVirtual" value="1" <logic:equal name="updatedata" property="isVirtual" value="1">checked</logic:equal>></td></tr>
<tr><td>remark</td><td><textarea name="remark" rows="5" cols="60"><bean:write name="updatedata" property="remark" ignore="true"/></textarea></td></tr>
</table>
<input type="submit" value="save"></form>
</body>
</html>
