<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/work/workCraftPath.do"; %>
<html>
<head><title>工艺路线</title></head>
<body>
<h3>工艺路线</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">add</a></s:checkPower></p>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="postupdate">
<table>
<input type="hidden" name="primarykey" value="<bean:write name="updatedata" property="craftId" ignore="true"/>">
<tr><td>名称</td><td><input type="text" name="craftName" value="<bean:write name="updatedata" property="craftName" ignore="true"/>"></td></tr>
</table>
<input type="submit" value="保存"></form>
<p><s:checkPower name="pagepower" act="update"><a href="<%=u%>?act=setPath&craftId=<bean:write name="updatedata" property="craftId" ignore="true"/>">setPath</a></s:checkPower></p>
</body>
</html>
