<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/office/officeImport.do"; %>
<html>
<head><title>办公用品入库</title></head>
<body>
<h3>办公用品入库</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">add</a></s:checkPower></p>
<p><a href="<%=u%>?act=detailList">detail list</a> | <a href="<%=u%>?act=detailAdd">add detail</a></p>
<logic:present name="updatedata">
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="detailPostUpdate">
<input type="hidden" name="primarykey" value="${iteratorId}">
<input type="hidden" name="importId" value="<bean:write name="updatedata" property="importId" ignore="true"/>">
<table>
<tr><td>infoId</td><td><input type="text" name="infoId" value="<bean:write name="updatedata" property="infoId" ignore="true"/>"></td></tr>
<tr><td>infoName</td><td><input type="text" name="infoName" value="<bean:write name="updatedata" property="infoName" ignore="true"/>"></td></tr>
<tr><td>infoPrice</td><td><input type="text" name="infoPrice" value="<bean:write name="updatedata" property="infoPrice" ignore="true"/>"></td></tr>
<tr><td>number</td><td><input type="text" name="number" value="<bean:write name="updatedata" property="number" ignore="true"/>"></td></tr>
<tr><td>totalPrice</td><td><input type="text" name="totalPrice" value="<bean:write name="updatedata" property="totalPrice" ignore="true"/>"></td></tr>
</table>
<input type="submit" value="save"></form>
</logic:present>
</body>
</html>
