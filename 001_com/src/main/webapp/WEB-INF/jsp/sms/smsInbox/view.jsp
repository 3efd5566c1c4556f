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
<table border="1">
<tr><th>编号</th><td><bean:write name="viewdata" property="receiveId" ignore="true"/></td></tr>
<tr><th>编号</th><td><bean:write name="viewdata" property="id" ignore="true"/></td></tr>
<tr><th>手机号</th><td><bean:write name="viewdata" property="mobilePhone" ignore="true"/></td></tr>
<tr><th>姓名</th><td><bean:write name="viewdata" property="name" ignore="true"/></td></tr>
<tr><th>内容</th><td><bean:write name="viewdata" property="msg" ignore="true"/></td></tr>
<tr><th>接收时间</th><td><bean:write name="viewdata" property="receiveTime" ignore="true"/></td></tr>
</table>

</body>
</html>
