<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/office/officeType.do"; %>
<html>
<head><title>办公用品类别</title></head>
<body>
<h3>办公用品类别</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">add</a></s:checkPower></p>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="postadd">
<input type="hidden" name="parentId" value="<%=request.getAttribute("parentSortId")==null?"":request.getAttribute("parentSortId")%>">
<table>
<tr><td>typeName</td><td><input type="text" name="typeName" value=""></td></tr>
<tr><td>typePriority</td><td><input type="text" name="typePriority" value=""></td></tr>
</table>
<input type="submit" value="save"></form>
</body>
</html>
