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
<table border="1">
<tr><th>编号</th><td><bean:write name="viewdata" property="id" ignore="true"/></td></tr>
<tr><th>类别</th><td><bean:write name="viewdata" property="typeId" ignore="true"/></td></tr>
<tr><th>录入人</th><td><bean:write name="viewdata" property="inputPerson" ignore="true"/></td></tr>
<tr><th>姓名</th><td><bean:write name="viewdata" property="name" ignore="true"/></td></tr>
<tr><th>性别</th><td><bean:write name="viewdata" property="sex" ignore="true"/></td></tr>
<tr><th>单位</th><td><bean:write name="viewdata" property="unit" ignore="true"/></td></tr>
<tr><th>办公电话</th><td><bean:write name="viewdata" property="officePhone" ignore="true"/></td></tr>
<tr><th>手机</th><td><bean:write name="viewdata" property="movePhone" ignore="true"/></td></tr>
<tr><th>QQ</th><td><bean:write name="viewdata" property="qq" ignore="true"/></td></tr>
<tr><th>电子邮箱</th><td><bean:write name="viewdata" property="email" ignore="true"/></td></tr>
<tr><th>地址</th><td><bean:write name="viewdata" property="address" ignore="true"/></td></tr>
<tr><th>录入时间</th><td><bean:write name="viewdata" property="inputTime" ignore="true"/></td></tr>
</table>

</body>
</html>
