<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/base/workShop.do"; %>
<html>
<head><title>车间</title></head>
<body>
<h3>车间</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> <s:checkPower name="pagepower" act="add">| <a href="<%=u%>?act=add">add</a></s:checkPower></p>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="del">
<table border="1">
<tr><th></th><th>shopName</th><th>principalStr</th><th>remark</th><th></th></tr>
<logic:present name="listdata"><logic:iterate id="row" name="listdata">
<tr><td><input type="checkbox" name="primarykey" value="<bean:write name="row" property="shopId" ignore="true"/>"></td><td><bean:write name="row" property="shopName" ignore="true"/></td><td><bean:write name="row" property="principalStr" ignore="true"/></td><td><bean:write name="row" property="remark" ignore="true"/></td><td><a href="<%=u%>?act=view&primarykey=<bean:write name="row" property="shopId" ignore="true"/>">view</a> <s:checkPower name="pagepower" act="update"><a href="<%=u%>?act=update&primarykey=<bean:write name="row" property="shopId" ignore="true"/>">update</a></s:checkPower></td></tr>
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
