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
<form action="<%=u%>" method="get"><input type="hidden" name="act" value="postfind">
<table>
<tr><td>名称</td><td><input type="text" name="pathName" value=""></td></tr>
</table>
<input type="submit" value="查询"></form>

</body>
</html>
