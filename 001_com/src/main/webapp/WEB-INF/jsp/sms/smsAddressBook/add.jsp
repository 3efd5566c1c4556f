<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/sms/smsAddressBook.do"; %>
<html>
<head><title>通讯录</title></head>
<body>
<h3>通讯录</h3>
<p><a href="<%=u%>?act=main">主页</a> | <a href="<%=u%>?act=list">列表</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">新增</a></s:checkPower> | <a href="<%=u%>?act=find">查询</a></p>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="postadd">
<table>
<input type="hidden" name="typeId" value="<bean:write name="typeId" ignore="true"/>">
<tr><td>姓名</td><td><input type="text" name="name" value="<bean:write name="adddata" property="name" ignore="true"/>"></td></tr>
<tr><td>性别</td><td><input type="text" name="sex" value="<bean:write name="adddata" property="sex" ignore="true"/>"></td></tr>
<tr><td>单位</td><td><input type="text" name="unit" value="<bean:write name="adddata" property="unit" ignore="true"/>"></td></tr>
<tr><td>办公电话</td><td><input type="text" name="officePhone" value="<bean:write name="adddata" property="officePhone" ignore="true"/>"></td></tr>
<tr><td>手机</td><td><input type="text" name="movePhone" value="<bean:write name="adddata" property="movePhone" ignore="true"/>"></td></tr>
<tr><td>QQ</td><td><input type="text" name="qq" value="<bean:write name="adddata" property="qq" ignore="true"/>"></td></tr>
<tr><td>电子邮箱</td><td><input type="text" name="email" value="<bean:write name="adddata" property="email" ignore="true"/>"></td></tr>
<tr><td>地址</td><td><input type="text" name="address" value="<bean:write name="adddata" property="address" ignore="true"/>"></td></tr>
</table>
<input type="submit" value="保存"></form>

</body>
</html>
