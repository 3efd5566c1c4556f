<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/sms/smsAddressBookType.do"; %>
<html>
<head><title>通讯录类别</title></head>
<body>
<h3>通讯录类别</h3>
<p><a href="<%=u%>?act=main">主页</a> | <a href="<%=u%>?act=list">列表</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add&parentId=0">新增</a></s:checkPower> | <a href="<%=u%>?act=tree">树</a> | <a href="<%=u%>?act=find">查询</a></p>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="postadd">
<table>
<input type="hidden" name="parentId" value="<bean:write name="adddata" property="parentId" ignore="true"/>">
<tr><td>名称</td><td><input type="text" name="typeName" value="<bean:write name="adddata" property="typeName" ignore="true"/>"></td></tr>
<tr><td>排序</td><td><input type="text" name="typePriority" value="<bean:write name="adddata" property="typePriority" ignore="true"/>"></td></tr>
</table>
<input type="submit" value="保存"></form>

</body>
</html>
