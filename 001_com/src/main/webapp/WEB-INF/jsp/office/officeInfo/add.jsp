<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/office/officeInfo.do"; %>
<html>
<head><title>办公用品信息</title></head>
<body>
<h3>办公用品信息</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">add</a></s:checkPower></p>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="postadd">
<table>
<tr><td>infoName</td><td><input type="text" name="infoName" value="<bean:write name="adddata" property="infoName" ignore="true"/>"></td></tr>
<tr><td>infoNorms</td><td><input type="text" name="infoNorms" value="<bean:write name="adddata" property="infoNorms" ignore="true"/>"></td></tr>
<tr><td>infoModel</td><td><input type="text" name="infoModel" value="<bean:write name="adddata" property="infoModel" ignore="true"/>"></td></tr>
<tr><td>infoPrice</td><td><input type="text" name="infoPrice" value="<bean:write name="adddata" property="infoPrice" ignore="true"/>"></td></tr>
<tr><td>infoUnit</td><td><select name="infoUnit"><option value=""></option><logic:present name="adddata"><logic:iterate id="o" name="adddata" property="infoUnit_datadict"><option value="${o.value}"${o.value == adddata.infoUnit ? ' selected' : ''}>${o.label}</option></logic:iterate></logic:present></select></td></tr>
<tr><td>infoMaxStock</td><td><input type="text" name="infoMaxStock" value="<bean:write name="adddata" property="infoMaxStock" ignore="true"/>"></td></tr>
<tr><td>infoMinStock</td><td><input type="text" name="infoMinStock" value="<bean:write name="adddata" property="infoMinStock" ignore="true"/>"></td></tr>
<tr><td>infoMnemonicCode</td><td><input type="text" name="infoMnemonicCode" value="<bean:write name="adddata" property="infoMnemonicCode" ignore="true"/>"></td></tr>
<tr><td>typeId</td><td><input type="text" name="typeId" value="<bean:write name="adddata" property="typeId" ignore="true"/>"> <input type="text" name="typeName" value="<bean:write name="adddata" property="typeName" ignore="true"/>"> <a href="#" onclick="window.open('<%=request.getContextPath()%>/office/selectOfficeType.do?act=main&amp;nameInput=typeName&amp;valueInput=typeId'); return false;">choose</a></td></tr>
<tr><td>infoStockNumber</td><td><input type="text" name="infoStockNumber" value="<bean:write name="adddata" property="infoStockNumber" ignore="true"/>"></td></tr>
</table>
<input type="submit" value="save"></form>
</body>
</html>
