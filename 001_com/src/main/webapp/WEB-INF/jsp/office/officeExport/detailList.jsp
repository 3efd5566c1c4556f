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
<p><a href="<%=u%>?act=detailList">detail list</a> | <a href="<%=u%>?act=detailAdd">add detail</a></p>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="detailDel">
<table border="1">
<tr><th></th><th>infoName</th><th>infoUnit</th><th>infoPrice</th><th>number</th><th>totalPrice</th><th></th></tr>
<logic:present name="office_export_formList" scope="session"><logic:iterate id="d" name="office_export_formList" scope="session" indexId="i">
<tr><td><input type="checkbox" name="primarykey" value="${i}"><input type="hidden" name="detailList" value="${d.infoId}#${d.infoPrice}#${d.number}#${d.totalPrice}"></td><td><bean:write name="d" property="infoName" ignore="true"/></td><td><bean:write name="d" property="infoUnit" ignore="true"/></td><td><bean:write name="d" property="infoPrice" ignore="true"/></td><td><bean:write name="d" property="number" ignore="true"/></td><td><bean:write name="d" property="totalPrice" ignore="true"/></td><td><a href="<%=u%>?act=detailView&primarykey=${i}">view</a> <a href="<%=u%>?act=detailUpdate&primarykey=${i}">update</a></td></tr>
</logic:iterate></logic:present>
</table>
<input type="submit" value="delete"></form>
</body>
</html>
