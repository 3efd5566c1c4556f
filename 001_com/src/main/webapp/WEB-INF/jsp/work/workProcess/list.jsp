<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/work/workProcess.do"; %>
<html>
<head><title>工序</title></head>
<body>
<h3>工序</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">add</a></s:checkPower></p>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="del">
<table border="1">
<tr><th></th><th>orderNum</th><th>processName</th><th>deptStr</th><th>scanType</th><th>computeMode</th><th>isWorkAmount</th><th>qcTemplateName</th><th>usersStr</th><th>qcUsersStr</th><th></th></tr>
<logic:present name="listdata"><logic:iterate id="row" name="listdata">
<tr><td><input type="checkbox" name="primarykey" value="<bean:write name="row" property="processId" ignore="true"/>"></td><td><bean:write name="row" property="orderNum" ignore="true"/></td><td><bean:write name="row" property="processName" ignore="true"/></td><td><bean:write name="row" property="deptStr" ignore="true"/></td><td><bean:write name="row" property="scanType" ignore="true"/></td><td><bean:write name="row" property="computeMode" ignore="true"/></td><td><bean:write name="row" property="isWorkAmount" ignore="true"/></td><td><bean:write name="row" property="qcTemplateName" ignore="true"/></td><td><bean:write name="row" property="usersStr" ignore="true"/></td><td><bean:write name="row" property="qcUsersStr" ignore="true"/></td><td><a href="<%=u%>?act=view&primarykey=<bean:write name="row" property="processId" ignore="true"/>">view</a> <s:checkPower name="pagepower" act="update"><a href="<%=u%>?act=update&primarykey=<bean:write name="row" property="processId" ignore="true"/>">update</a></s:checkPower> <s:checkPower name="pagepower" act="update"><a href="<%=u%>?act=setUser&processId=<bean:write name="row" property="processId" ignore="true"/>">setUser</a></s:checkPower> <s:checkPower name="pagepower" act="update"><a href="<%=u%>?act=setQcUser&processId=<bean:write name="row" property="processId" ignore="true"/>">setQcUser</a></s:checkPower></td></tr>
</logic:iterate></logic:present>
</table>
<s:checkPower name="pagepower" act="del"><input type="submit" value="删除"></s:checkPower></form>
<logic:present name="pageBean"><p>${pageBean.pageNum} / ${pageBean.pageCount}
<logic:equal name="pageBean" property="previous" value="true"><a href="<%=u%>?act=list&pKey=${param.pKey}&pageNum=${pageBean.pageNum - 1}">&lt;</a></logic:equal>
<logic:equal name="pageBean" property="next" value="true"><a href="<%=u%>?act=list&pKey=${param.pKey}&pageNum=${pageBean.pageNum + 1}">&gt;</a></logic:equal></p></logic:present>

</body>
</html>
