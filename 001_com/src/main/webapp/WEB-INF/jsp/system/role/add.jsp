<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ include file="/WEB-INF/jsp/common/taglibs.jsp"%>
<% String u = request.getContextPath() + "/system/role.do"; %>
<html><head><title>角色</title></head><body>
<h3>角色</h3>
<p><a href="<%=u%>?act=main">主页</a> | <a href="<%=u%>?act=list">列表</a> | <a href="<%=u%>?act=find">查询</a></p>
<html:form action="/system/role" method="post">
<input type="hidden" name="act" value="postadd"/>
<table>
<tr><td>角色名称</td><td><html:text property="roleName"/></td></tr>
<tr><td>描述</td><td><html:text property="roleDesc"/></td></tr>
<tr><td>系统名称</td><td><html:text property="systemName"/></td></tr>
</table>
<input type="submit" value="保存"/>
</html:form>
</body></html>
