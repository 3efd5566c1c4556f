<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ include file="/WEB-INF/jsp/common/taglibs.jsp"%>
<% String u = request.getContextPath() + "/system/user.do"; %>
<html><head><title>用户</title></head><body>
<h3>用户</h3>
<p><a href="<%=u%>?act=main">主页</a> | <a href="<%=u%>?act=list">列表</a> | <a href="<%=u%>?act=find">查询</a></p>
<%@ include file="/WEB-INF/jsp/common/tree.jsp"%>
<script type="text/javascript">
function action(id, other) { parent.frames["list"].location.href = "<%=u%>" + (other == "user" ? "?act=view&primarykey=" : "?act=list&pKey=") + id; }
document.write("<ul>");
<s:createTypeTree attribute="treedata"/>
document.write("</ul>");
</script>
</body></html>
