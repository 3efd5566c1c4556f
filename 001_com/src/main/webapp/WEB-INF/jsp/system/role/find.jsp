<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ include file="/WEB-INF/jsp/common/taglibs.jsp"%>
<% String u = request.getContextPath() + "/system/role.do"; %>
<html><head><title>角色</title></head><body>
<h3>角色</h3>
<p><a href="<%=u%>?act=main">主页</a> | <a href="<%=u%>?act=list">列表</a> | <a href="<%=u%>?act=find">查询</a></p>
<form action="<%=u%>" method="get">
<input type="hidden" name="act" value="postfind"/>
<p>角色名称：<input type="text" name="roleName"/> <input type="submit" value="查询"/></p>
</form>
</body></html>
