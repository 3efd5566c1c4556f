<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/base/materielSort.do"; %>
<html>
<head><title>物料分类</title></head>
<body>
<h3>物料分类</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> <s:checkPower name="pagepower" act="add">| <a href="<%=u%>?act=add">add</a></s:checkPower></p>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="postupdate">
<input type="hidden" name="primarykey" value="${param.primarykey}">
<input type="hidden" name="sortId" value="<bean:write name="updatedata" property="sortId" ignore="true"/>">
<input type="hidden" name="parentId" value="<bean:write name="updatedata" property="parentId" ignore="true"/>">
<table>
<tr><td>sortName</td><td><input type="text" name="sortName" value="<bean:write name="updatedata" property="sortName" ignore="true"/>"></td></tr>
<tr><td>remark</td><td><textarea name="remark" rows="5" cols="60"><bean:write name="updatedata" property="remark" ignore="true"/></textarea></td></tr>
</table>
<input type="submit" value="save"></form>
</body>
</html>
