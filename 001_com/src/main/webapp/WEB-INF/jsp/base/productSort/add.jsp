<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/base/productSort.do"; %>
<html>
<head><title>产品分类</title></head>
<body>
<h3>产品分类</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> <s:checkPower name="pagepower" act="add">| <a href="<%=u%>?act=add">add</a></s:checkPower></p>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="postadd">
<input type="hidden" name="parentId" value="<%=request.getAttribute("parentSortId")==null?"":request.getAttribute("parentSortId")%>">
<table>
<tr><td>sortName</td><td><input type="text" name="sortName"></td></tr>
<tr><td>priority</td><td><input type="text" name="priority"></td></tr>
<tr><td>remark</td><td><textarea name="remark" rows="5" cols="60"></textarea></td></tr>
</table>
<input type="submit" value="save"></form>
</body>
</html>
