<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<% String u = request.getContextPath() + "/base/modifPassword.do"; %>
<html>
<head><title>修改密码</title></head>
<body>
<h3>修改密码</h3>
<% com.solravex.system.actionform.UserSessionForm me = (com.solravex.system.actionform.UserSessionForm) session.getAttribute("userSessionForm"); %>
<form action="<%=u%>" method="post" onsubmit="var x=new XMLHttpRequest(); x.open('POST','<%=u%>',false); x.setRequestHeader('Content-Type','application/x-www-form-urlencoded; charset=UTF-8'); x.send('act=checkLoginPass&amp;loginName='+encodeURIComponent(this.loginName.value)+'&amp;loginPass='+encodeURIComponent(this.loginPass.value)); if (x.responseText != 'true') { alert('原密码不正确'); return false; }"><input type="hidden" name="act" value="postModifPassword">
<input type="hidden" name="userId" value="<%=me==null?"":me.getUserId()%>"><input type="hidden" name="loginName" value="<%=me==null||me.getAccount()==null?"":me.getAccount().replace("&", "&amp;").replace("\"", "&quot;")%>">
<table>
<tr><td>loginName</td><td><%=me==null||me.getAccount()==null?"":me.getAccount().replace("&", "&amp;").replace("<", "&lt;")%></td></tr>
<tr><td>old password</td><td><input type="password" name="loginPass"></td></tr>
<tr><td>new password</td><td><input type="password" name="newLoginPass"></td></tr>
</table>
<input type="submit" value="save"></form>
</body>
</html>
