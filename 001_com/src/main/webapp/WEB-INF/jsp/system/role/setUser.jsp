<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ include file="/WEB-INF/jsp/common/taglibs.jsp"%>
<% String u = request.getContextPath() + "/system/role.do"; %>
<html><head><title>角色</title></head><body>
<h3>角色</h3>
<p><a href="<%=u%>?act=main">主页</a> | <a href="<%=u%>?act=list">列表</a> | <a href="<%=u%>?act=find">查询</a></p>
<logic:equal name="saveSuccess" value="true"><p>保存成功。</p></logic:equal>
<s:checkPower name="pagepower" act="update">
<form action="<%=u%>" method="post">
<input type="hidden" name="act" value="saveUser"/>
<input type="hidden" name="roleId" value="<bean:write name="roleId"/>"/>
<logic:iterate id="item" name="userdata">
<p><input type="checkbox" name="users" value="<bean:write name="item" property="value"/>" checked="checked"/> <bean:write name="item" property="label"/></p>
</logic:iterate>
<input type="submit" value="保存"/>
</form>
<form action="<%=u%>" method="post">
<input type="hidden" name="act" value="saveUser"/>
<input type="hidden" name="roleId" value="<bean:write name="roleId"/>"/>
<logic:iterate id="item" name="userdata"><input type="hidden" name="users" value="<bean:write name="item" property="value"/>"/></logic:iterate>
<p>增加用户：<input type="text" name="users"/> （用户ID，见<a href="<%=request.getContextPath()%>/system/user.do?act=main">用户</a>） <input type="submit" value="增加"/></p>
</form>
</s:checkPower>
<s:checkPower name="pagepower" act="update" bool="false"><logic:iterate id="item" name="userdata"><p><bean:write name="item" property="label"/></p></logic:iterate></s:checkPower>
</body></html>
