<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/base/provider.do"; %>
<html>
<head><title>供应商</title></head>
<body>
<h3>供应商</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> <s:checkPower name="pagepower" act="add">| <a href="<%=u%>?act=add">add</a></s:checkPower></p>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="del">
<table border="1">
<tr><th></th><th>glideNo</th><th>fullName</th><th>linkman</th><th>phone1</th><th></th></tr>
<logic:present name="listdata"><logic:iterate id="row" name="listdata">
<tr><td><input type="checkbox" name="primarykey" value="<bean:write name="row" property="providerId" ignore="true"/>"></td><td><bean:write name="row" property="glideNo" ignore="true"/></td><td><bean:write name="row" property="fullName" ignore="true"/></td><td><bean:write name="row" property="linkman" ignore="true"/></td><td><bean:write name="row" property="phone1" ignore="true"/></td><td><a href="<%=u%>?act=view&primarykey=<bean:write name="row" property="providerId" ignore="true"/>">view</a> <s:checkPower name="pagepower" act="update"><a href="<%=u%>?act=update&primarykey=<bean:write name="row" property="providerId" ignore="true"/>">update</a></s:checkPower></td></tr>
</logic:iterate></logic:present>
</table>
<s:checkPower name="pagepower" act="del"><input type="submit" value="delete"></s:checkPower>
</form>
<logic:present name="pageBean">
<p>${pageBean.pageNum} / ${pageBean.pageCount}
<logic:equal name="pageBean" property="previous" value="true"><a href="<%=u%>?act=list&pageNum=${pageBean.pageNum - 1}">&lt;</a></logic:equal>
<logic:equal name="pageBean" property="next" value="true"><a href="<%=u%>?act=list&pageNum=${pageBean.pageNum + 1}">&gt;</a></logic:equal></p>
</logic:present>
</body>
</html>
