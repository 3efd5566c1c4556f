<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ include file="/WEB-INF/jsp/common/taglibs.jsp"%>
<% String u = request.getContextPath() + "/system/data.do"; %>
<html><head><title>数据字典</title></head><body>
<h3>数据字典</h3>
<p><a href="<%=u%>?act=main">主页</a> | <a href="<%=u%>?act=list">列表</a> | <a href="<%=u%>?act=find">查询</a></p>
<iframe name="list" src="<%=u%>?act=list" width="100%" height="500"></iframe>
</body></html>
