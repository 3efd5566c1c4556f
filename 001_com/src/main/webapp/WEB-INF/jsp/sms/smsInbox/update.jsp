<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/sms/smsInbox.do"; %>
<html>
<head><title>收件箱</title></head>
<body>
<h3>收件箱</h3>
<p><a href="<%=u%>?act=main">主页</a> | <a href="<%=u%>?act=list">列表</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">新增</a></s:checkPower></p>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="postupdate">
<table>
<tr><td>手机</td><td><input type="text" name="mobilePhone" value="<bean:write name="updatedata" property="mobilePhone" ignore="true"/>"></td></tr>
<tr><td>内容</td><td><textarea name="msg" rows="4" cols="40"><bean:write name="updatedata" property="msg" ignore="true"/></textarea></td></tr>
<input type="hidden" name="receiveId" value="<bean:write name="updatedata" property="receiveId" ignore="true"/>">
<input type="hidden" name="primarykey" value="<bean:write name="updatedata" property="receiveId" ignore="true"/>">
</table>
<input type="submit" value="保存"></form>

</body>
</html>
