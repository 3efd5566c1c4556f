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
<logic:present name="updatedata">
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="postupdate">
<input type="hidden" name="farId" value="<bean:write name="updatedata" property="farId" ignore="true"/>">
<input type="hidden" name="primarykey" value="<bean:write name="updatedata" property="farId" ignore="true"/>">
<input type="hidden" name="farNumber" value="<bean:write name="updatedata" property="farNumber" ignore="true"/>">
<table>
<tr><td>name</td><td><input type="text" name="name" value="<bean:write name="updatedata" property="name" ignore="true"/>"></td></tr>
<tr><td>norms</td><td><input type="text" name="norms" value="<bean:write name="updatedata" property="norms" ignore="true"/>"></td></tr>
<tr><td>model</td><td><input type="text" name="model" value="<bean:write name="updatedata" property="model" ignore="true"/>"></td></tr>
<tr><td>typeId</td><td><input type="text" name="typeId" value="<bean:write name="updatedata" property="typeId" ignore="true"/>"> <input type="text" name="typeName" value="<bean:write name="updatedata" property="typeName" ignore="true"/>"> <a href="#" onclick="window.open('<%=request.getContextPath()%>/office/selectAssetsType.do?act=main&amp;nameInput=typeName&amp;valueInput=typeId'); return false;">choose</a></td></tr>
<tr><td>units</td><td><select name="units"><option value=""></option><logic:present name="updatedata"><logic:iterate id="o" name="updatedata" property="units_datadict"><option value="${o.value}"${o.value == updatedata.units ? ' selected' : ''}>${o.label}</option></logic:iterate></logic:present></select></td></tr>
<tr><td>dealer</td><td><input type="text" name="dealer" value="<bean:write name="updatedata" property="dealer" ignore="true"/>"></td></tr>
<tr><td>location</td><td><input type="text" name="location" value="<bean:write name="updatedata" property="location" ignore="true"/>"></td></tr>
<tr><td>price</td><td><input type="text" name="price" value="<bean:write name="updatedata" property="price" ignore="true"/>"></td></tr>
<tr><td>years</td><td><input type="text" name="years" value="<bean:write name="updatedata" property="years" ignore="true"/>"></td></tr>
<tr><td>employeeId</td><td><input type="text" name="employeeId" value="<bean:write name="updatedata" property="employeeId" ignore="true"/>"></td></tr>
<tr><td>deptId</td><td><select name="deptId"><option value=""></option><logic:present name="updatedata"><logic:iterate id="o" name="updatedata" property="deptList"><option value="${o.value}"${o.value == updatedata.deptId ? ' selected' : ''}>${o.label}</option></logic:iterate></logic:present></select></td></tr>
<tr><td>datetime</td><td><input type="text" name="datetime" value="<bean:write name="updatedata" property="datetime" ignore="true"/>"></td></tr>
<tr><td>buytime</td><td><input type="text" name="buytime" value="<bean:write name="updatedata" property="buytime" ignore="true"/>"></td></tr>
<tr><td>status</td><td><select name="status"><option value=""></option><logic:present name="updatedata"><logic:iterate id="o" name="updatedata" property="status_datadict"><option value="${o.value}"${o.value == updatedata.status ? ' selected' : ''}>${o.label}</option></logic:iterate></logic:present></select></td></tr>
<tr><td>remark</td><td><textarea name="remark" rows="4" cols="60"><bean:write name="updatedata" property="remark" ignore="true"/></textarea></td></tr>
</table>
<input type="submit" value="save"></form>
</logic:present>
</body>
</html>
