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
<form action="<%=request.getContextPath()%>/excel" method="get" onsubmit="for (var i = 0; i < this.elements.length; i++) if (this.elements[i].value == '') this.elements[i].disabled = true;"><input type="hidden" name="export" value="com.solravex.erp.excel.FaRegistryInfoExcel">
<table>
<tr><td>buytime_start</td><td><input type="text" name="buytime_start" value=""></td></tr>
<tr><td>buytime_end</td><td><input type="text" name="buytime_end" value=""></td></tr>
<tr><td>deptId</td><td><select name="deptId"><option value="0"></option><logic:present name="finddata"><logic:iterate id="o" name="finddata" property="deptList"><option value="${o.value}">${o.label}</option></logic:iterate></logic:present></select></td></tr>
<tr><td>typeId</td><td><input type="text" name="typeId" value=""> <input type="text" name="typeName" value=""> <a href="#" onclick="window.open('<%=request.getContextPath()%>/office/selectAssetsType.do?act=main&amp;nameInput=typeName&amp;valueInput=typeId'); return false;">choose</a></td></tr>
<tr><td>status</td><td><select name="status"><option value="0"></option><logic:present name="finddata"><logic:iterate id="o" name="finddata" property="status_datadict"><option value="${o.value}">${o.label}</option></logic:iterate></logic:present></select></td></tr>
</table>
<input type="submit" value="excel"></form>
</body>
</html>
