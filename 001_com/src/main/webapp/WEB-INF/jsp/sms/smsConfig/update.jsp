<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/sms/smsConfig.do"; %>
<html>
<head><title>短信设置</title></head>
<body>
<h3>短信设置</h3>
<p><a href="<%=u%>?act=main">主页</a> | <a href="<%=u%>?act=list">列表</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">新增</a></s:checkPower></p>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="postupdate">
<table>
<tr><td>名称</td><td><input type="text" name="name" value="<bean:write name="updatedata" property="name" ignore="true"/>"></td></tr>
<tr><td>关键字</td><td><input type="text" name="keyName" value="<bean:write name="updatedata" property="keyName" ignore="true"/>"></td></tr>
<tr><td>模板</td><td><textarea name="template" rows="4" cols="40"><bean:write name="updatedata" property="template" ignore="true"/></textarea></td></tr>
<tr><td>启用(1/0)</td><td><input type="text" name="isOpen" value="<bean:write name="updatedata" property="isOpen" ignore="true"/>"></td></tr>
<input type="hidden" name="configId" value="<bean:write name="updatedata" property="configId" ignore="true"/>">
<input type="hidden" name="primarykey" value="<bean:write name="updatedata" property="configId" ignore="true"/>">
</table>
<input type="submit" value="保存"></form>

</body>
</html>
