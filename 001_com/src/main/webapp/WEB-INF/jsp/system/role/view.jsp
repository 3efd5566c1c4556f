<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ include file="/WEB-INF/jsp/common/taglibs.jsp"%>
<% String u = request.getContextPath() + "/system/role.do"; %>
<html><head><title>角色</title></head><body>
<h3>角色</h3>
<p><a href="<%=u%>?act=main">主页</a> | <a href="<%=u%>?act=list">列表</a> | <a href="<%=u%>?act=find">查询</a></p>
<logic:present name="viewdata">
<table border="1">
<tr><td>角色名称</td><td><bean:write name="viewdata" property="roleName" ignore="true"/></td></tr>
<tr><td>描述</td><td><bean:write name="viewdata" property="roleDesc" ignore="true"/></td></tr>
</table>
<s:checkPower name="pagepower" act="update"><p><a href="<%=u%>?act=update&amp;primarykey=<bean:write name="viewdata" property="roleId" ignore="true"/>">修改</a></p></s:checkPower>
</logic:present>
</body></html>
