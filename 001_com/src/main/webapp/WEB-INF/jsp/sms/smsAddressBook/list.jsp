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
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="del"><input type="hidden" name="pKey" value="${param.pKey}">
<table border="1">
<tr><th></th><th>name</th><th>sex</th><th>unit</th><th>officePhone</th><th>movePhone</th><th>qq</th><th>email</th><th>address</th><th>inputTime</th><th></th></tr>
<logic:present name="listdata"><logic:iterate id="row" name="listdata">
<tr><td><input type="checkbox" name="primarykey" value="<bean:write name="row" property="id" ignore="true"/>"></td><td><bean:write name="row" property="name" ignore="true"/></td><td><bean:write name="row" property="sex" ignore="true"/></td><td><bean:write name="row" property="unit" ignore="true"/></td><td><bean:write name="row" property="officePhone" ignore="true"/></td><td><bean:write name="row" property="movePhone" ignore="true"/></td><td><bean:write name="row" property="qq" ignore="true"/></td><td><bean:write name="row" property="email" ignore="true"/></td><td><bean:write name="row" property="address" ignore="true"/></td><td><bean:write name="row" property="inputTime" ignore="true"/></td><td><a href="<%=u%>?act=view&primarykey=<bean:write name="row" property="id" ignore="true"/>">view</a> <a href="<%=u%>?act=update&primarykey=<bean:write name="row" property="id" ignore="true"/>">update</a></td></tr>
</logic:iterate></logic:present>
</table>
<input type="submit" value="删除"></form>
<logic:present name="pageBean"><p>${pageBean.pageNum} / ${pageBean.pageCount}
<logic:equal name="pageBean" property="previous" value="true"><a href="<%=u%>?act=list&pKey=${param.pKey}&pageNum=${pageBean.pageNum - 1}">&lt;</a></logic:equal>
<logic:equal name="pageBean" property="next" value="true"><a href="<%=u%>?act=list&pKey=${param.pKey}&pageNum=${pageBean.pageNum + 1}">&gt;</a></logic:equal></p></logic:present>

</body>
</html>
