<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ include file="/WEB-INF/jsp/common/taglibs.jsp"%>
<% String u = request.getContextPath() + "/system/module.do"; %>
<html><head><title>功能模块</title></head><body>
<h3>功能模块</h3>
<p><a href="<%=u%>?act=main">主页</a> | <a href="<%=u%>?act=list">列表</a> | <a href="<%=u%>?act=find">查询</a></p>
<logic:present name="viewdata">
<table border="1">
<tr><td>名称</td><td><bean:write name="viewdata" property="funcName" ignore="true"/></td></tr>
<tr><td>地址</td><td><bean:write name="viewdata" property="funcCode" ignore="true"/></td></tr>
<tr><td>描述</td><td><bean:write name="viewdata" property="funcDesc" ignore="true"/></td></tr>
<tr><td>框架</td><td><bean:write name="viewdata" property="isFrame" ignore="true"/></td></tr>
<tr><td>排序</td><td><bean:write name="viewdata" property="priority" ignore="true"/></td></tr>
</table>
<s:checkPower name="pagepower" act="update"><p><a href="<%=u%>?act=update&amp;primarykey=<bean:write name="viewdata" property="funcId" ignore="true"/>">修改</a></p></s:checkPower>
</logic:present>
</body></html>
