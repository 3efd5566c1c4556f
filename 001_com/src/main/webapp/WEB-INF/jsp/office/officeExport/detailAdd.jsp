<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/office/officeExport.do"; %>
<html>
<head><title>办公用品领用</title></head>
<body>
<h3>办公用品领用</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">add</a></s:checkPower></p>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="detailPostAdd">
<table>
<tr><td>infoId</td><td><input type="text" name="infoId" value=""></td></tr>
<tr><td>infoName</td><td><input type="text" name="infoName" value=""></td></tr>
<tr><td>infoPrice</td><td><input type="text" name="infoPrice" value=""></td></tr>
<tr><td>number</td><td><input type="text" name="number" value=""></td></tr>
<tr><td>totalPrice</td><td><input type="text" name="totalPrice" value=""></td></tr>
</table>
<p><a href="#" onclick="window.open('<%=request.getContextPath()%>/office/officeInfo.do?act=list&amp;nameInput=infoName&amp;valueInput=infoId&amp;infoPriceInput=infoPrice'); return false;">choose item</a></p>
<input type="submit" value="save"></form>
</body>
</html>
