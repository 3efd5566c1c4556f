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
<form action="<%=request.getContextPath()%>/excel" method="get" onsubmit="for (var i = 0; i < this.elements.length; i++) if (this.elements[i].value == '') this.elements[i].disabled = true;"><input type="hidden" name="export" value="com.solravex.erp.excel.OfficeInfoExcel">
<table>
<tr><td>typeId</td><td><input type="text" name="typeId" value=""> <input type="text" name="typeName" value=""> <a href="#" onclick="window.open('<%=request.getContextPath()%>/office/selectOfficeType.do?act=main&amp;nameInput=typeName&amp;valueInput=typeId'); return false;">choose</a></td></tr>
</table>
<input type="submit" value="excel"></form>
</body>
</html>
