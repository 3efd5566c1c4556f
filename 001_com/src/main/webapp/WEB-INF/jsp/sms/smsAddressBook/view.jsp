<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<% String u = request.getContextPath() + "/sms/smsAddressBook.do"; %>
<html>
<head><title>通讯录</title></head>
<body>
<h3>通讯录</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <a href="<%=u%>?act=add">add</a> | <a href="<%=u%>?act=find">find</a></p>
<table border="1">
<tr><th>id</th><td><bean:write name="viewdata" property="id" ignore="true"/></td></tr>
<tr><th>typeId</th><td><bean:write name="viewdata" property="typeId" ignore="true"/></td></tr>
<tr><th>inputPerson</th><td><bean:write name="viewdata" property="inputPerson" ignore="true"/></td></tr>
<tr><th>name</th><td><bean:write name="viewdata" property="name" ignore="true"/></td></tr>
<tr><th>sex</th><td><bean:write name="viewdata" property="sex" ignore="true"/></td></tr>
<tr><th>unit</th><td><bean:write name="viewdata" property="unit" ignore="true"/></td></tr>
<tr><th>officePhone</th><td><bean:write name="viewdata" property="officePhone" ignore="true"/></td></tr>
<tr><th>movePhone</th><td><bean:write name="viewdata" property="movePhone" ignore="true"/></td></tr>
<tr><th>qq</th><td><bean:write name="viewdata" property="qq" ignore="true"/></td></tr>
<tr><th>email</th><td><bean:write name="viewdata" property="email" ignore="true"/></td></tr>
<tr><th>address</th><td><bean:write name="viewdata" property="address" ignore="true"/></td></tr>
<tr><th>inputTime</th><td><bean:write name="viewdata" property="inputTime" ignore="true"/></td></tr>
</table>

</body>
</html>
