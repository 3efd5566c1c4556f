<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/base/operationerSubject.do"; %>
<html>
<head><title>业务员主体</title></head>
<body>
<h3>业务员主体</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a></p>
<p><a href="<%=u%>?act=tree">tree</a></p>
<s:checkPower name="pagepower" act="update"><form action="<%=u%>" method="post"><input type="hidden" name="act" value="setUser">
parent <select name="parentType"><option value="area">area</option><option value="user">user</option></select>
id <input type="text" name="parentId"> <input type="submit" value="set users"></form></s:checkPower>
</body>
</html>
