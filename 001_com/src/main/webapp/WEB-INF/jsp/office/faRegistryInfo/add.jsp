<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/office/faRegistryInfo.do"; %>
<html>
<head><title>固定资产登记</title></head>
<body>
<h3>固定资产登记</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">add</a></s:checkPower></p>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="postadd">
<table>
<tr><td>name</td><td><input type="text" name="name" value="<bean:write name="adddata" property="name" ignore="true"/>"></td></tr>
<tr><td>norms</td><td><input type="text" name="norms" value="<bean:write name="adddata" property="norms" ignore="true"/>"></td></tr>
<tr><td>model</td><td><input type="text" name="model" value="<bean:write name="adddata" property="model" ignore="true"/>"></td></tr>
<tr><td>typeId</td><td><input type="text" name="typeId" value="<bean:write name="adddata" property="typeId" ignore="true"/>"> <input type="text" name="typeName" value="<bean:write name="adddata" property="typeName" ignore="true"/>"> <a href="#" onclick="window.open('<%=request.getContextPath()%>/office/selectAssetsType.do?act=main&amp;nameInput=typeName&amp;valueInput=typeId'); return false;">choose</a></td></tr>
<tr><td>units</td><td><select name="units"><option value=""></option><logic:present name="adddata"><logic:iterate id="o" name="adddata" property="units_datadict"><option value="${o.value}"${o.value == adddata.units ? ' selected' : ''}>${o.label}</option></logic:iterate></logic:present></select></td></tr>
<tr><td>dealer</td><td><input type="text" name="dealer" value="<bean:write name="adddata" property="dealer" ignore="true"/>"></td></tr>
<tr><td>location</td><td><input type="text" name="location" value="<bean:write name="adddata" property="location" ignore="true"/>"></td></tr>
<tr><td>price</td><td><input type="text" name="price" value="<bean:write name="adddata" property="price" ignore="true"/>"></td></tr>
<tr><td>years</td><td><input type="text" name="years" value="<bean:write name="adddata" property="years" ignore="true"/>"></td></tr>
<tr><td>employeeId</td><td><input type="text" name="employeeId" value="<bean:write name="adddata" property="employeeId" ignore="true"/>"></td></tr>
<tr><td>deptId</td><td><select name="deptId"><option value=""></option><logic:present name="adddata"><logic:iterate id="o" name="adddata" property="deptList"><option value="${o.value}"${o.value == adddata.deptId ? ' selected' : ''}>${o.label}</option></logic:iterate></logic:present></select></td></tr>
<tr><td>datetime</td><td><input type="text" name="datetime" value="<bean:write name="adddata" property="datetime" ignore="true"/>"></td></tr>
<tr><td>buytime</td><td><input type="text" name="buytime" value="<bean:write name="adddata" property="buytime" ignore="true"/>"></td></tr>
<tr><td>status</td><td><select name="status"><option value=""></option><logic:present name="adddata"><logic:iterate id="o" name="adddata" property="status_datadict"><option value="${o.value}"${o.value == adddata.status ? ' selected' : ''}>${o.label}</option></logic:iterate></logic:present></select></td></tr>
<tr><td>remark</td><td><textarea name="remark" rows="4" cols="60"><bean:write name="adddata" property="remark" ignore="true"/></textarea></td></tr>
</table>
<input type="submit" value="save"></form>
</body>
</html>
