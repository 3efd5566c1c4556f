<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<% String u = request.getContextPath() + "/base/materiel.do"; %>
<html>
<head><title>物料导出</title></head>
<body>
<h3>物料导出</h3>
<form action="<%=request.getContextPath()%>/excel" method="get" onsubmit="var f = this; for (var i = 0; i < f.elements.length; i++) if (f.elements[i].value == '') f.elements[i].disabled = true; setTimeout(function () { for (var i = 0; i < f.elements.length; i++) f.elements[i].disabled = false; }, 0);">
<input type="hidden" name="export" value="com.solravex.erp.excel.MaterielExcel">
<table>
<tr><td>typeId</td><td><input type="text" name="typeId" value="<%=request.getParameter("sortId")==null?"":request.getParameter("sortId")%>"></td></tr>
<tr><td>leaveAddress</td><td><select name="leaveAddress">
<logic:present name="finddata"><logic:iterate id="o" name="finddata" property="leaveAddress_datadict">
<option value="<bean:write name="o" property="value"/>"><bean:write name="o" property="label"/></option>
</logic:iterate></logic:present>
</select></td></tr>
</table>
<input type="submit" value="excel"></form>
<p><a href="<%=u%>?act=main">main</a></p>
</body>
</html>
