<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ include file="/WEB-INF/jsp/common/taglibs.jsp"%>
<% String u = request.getContextPath() + "/system/user.do"; %>
<html><head><title>用户</title></head><body>
<h3>用户</h3>
<p><a href="<%=u%>?act=main">主页</a> | <a href="<%=u%>?act=list">列表</a> | <a href="<%=u%>?act=find">查询</a></p>
<html:form action="/system/user" method="post">
<input type="hidden" name="act" value="postadd"/>
<table>
<tr><td>员工ID</td><td><html:text property="employeeId"/></td></tr>
<tr><td>帐号</td><td><html:text property="userAccount"/></td></tr>
<tr><td>密码</td><td><html:password property="userPassword" value=""/></td></tr>
<tr><td>锁定</td><td><html:select property="isLock"><html:option value="0">否</html:option><html:option value="1">是</html:option></html:select></td></tr>
<tr><td>显示价格</td><td><html:select property="isShowPrice"><html:option value="0">否</html:option><html:option value="1">是</html:option></html:select></td></tr>
<tr><td>限制登录时间</td><td><html:select property="isTimeLimit"><html:option value="0">否</html:option><html:option value="1">是</html:option></html:select></td></tr>
<tr><td>开始时间</td><td><html:text property="startTime"/></td></tr>
<tr><td>结束时间</td><td><html:text property="endTime"/></td></tr>
</table>
<input type="submit" value="保存"/>
</html:form>
</body></html>
