<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/office/assetsType.do"; %>
<html>
<head><title>固定资产类别</title></head>
<body>
<h3>固定资产类别</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">add</a></s:checkPower></p>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="del">
<table border="1">
<tr><th></th><th>typeName</th><th>typePriority</th><th>parentId</th><th></th></tr>
<logic:present name="listdata"><logic:iterate id="row" name="listdata">
<tr><td><input type="checkbox" name="primarykey" value="<bean:write name="row" property="typeId" ignore="true"/>"></td><td><bean:write name="row" property="typeName" ignore="true"/></td><td><bean:write name="row" property="typePriority" ignore="true"/></td><td><bean:write name="row" property="parentId" ignore="true"/></td><td><a href="<%=u%>?act=view&primarykey=<bean:write name="row" property="typeId" ignore="true"/>">view</a> <s:checkPower name="pagepower" act="update"><a href="<%=u%>?act=update&primarykey=<bean:write name="row" property="typeId" ignore="true"/>">update</a></s:checkPower> <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add&parentSortId=<bean:write name="row" property="typeId" ignore="true"/>">add child</a></s:checkPower> <a href="<%=u%>?act=list&pKey=<bean:write name="row" property="typeId" ignore="true"/>">children</a> <a href="<%=u%>?act=toDel&typeId=<bean:write name="row" property="typeId" ignore="true"/>">has children?</a></td></tr>
</logic:iterate></logic:present>
</table>
<s:checkPower name="pagepower" act="del"><input type="submit" value="delete"></s:checkPower>
</form>
<%@ include file="/WEB-INF/jsp/common/pager.jsp"%>
</body>
</html>
