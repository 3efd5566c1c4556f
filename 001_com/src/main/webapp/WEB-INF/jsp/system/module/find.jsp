<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ include file="/WEB-INF/jsp/common/taglibs.jsp"%>
<% String u = request.getContextPath() + "/system/module.do"; %>
<html><head><title>功能模块</title></head><body>
<h3>功能模块</h3>
<p><a href="<%=u%>?act=main">主页</a> | <a href="<%=u%>?act=list">列表</a> | <a href="<%=u%>?act=find">查询</a></p>
<form action="<%=u%>" method="get">
<input type="hidden" name="act" value="postfind"/>
<p>名称：<input type="text" name="moduleName"/> <input type="submit" value="查询"/></p>
</form>
</body></html>
