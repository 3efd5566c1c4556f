<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/work/workTaskPath.do"; %>
<html>
<head><title>扫描记录</title></head>
<body>
<h3>扫描记录</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <a href="<%=u%>?act=find">find</a></p>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="del">
<table border="1">
<tr><th></th><th>glideNo</th><th>clientName</th><th>suffererName</th><th>doctorName</th><th>productName</th><th>processName</th><th>userName</th><th>successTime</th><th></th></tr>
<logic:present name="listdata"><logic:iterate id="row" name="listdata">
<tr><td><input type="checkbox" name="primarykey" value="<bean:write name="row" property="scanId" ignore="true"/>"></td><td><bean:write name="row" property="glideNo" ignore="true"/></td><td><bean:write name="row" property="clientName" ignore="true"/></td><td><bean:write name="row" property="suffererName" ignore="true"/></td><td><bean:write name="row" property="doctorName" ignore="true"/></td><td><bean:write name="row" property="productName" ignore="true"/></td><td><bean:write name="row" property="processName" ignore="true"/></td><td><bean:write name="row" property="userName" ignore="true"/></td><td><bean:write name="row" property="successTime" ignore="true"/></td><td><a href="<%=u%>?act=view&primarykey=<bean:write name="row" property="scanId" ignore="true"/>">view</a> <a href="<%=u%>?act=print&primarykey=<bean:write name="row" property="scanId" ignore="true"/>">print</a> <s:checkPower name="pagepower" act="update"><a href="<%=u%>?act=update&primarykey=<bean:write name="row" property="taskPathId" ignore="true"/>">改人员</a></s:checkPower></td></tr>
</logic:iterate></logic:present>
</table>
<s:checkPower name="pagepower" act="del"><input type="submit" value="删除"></s:checkPower></form>
<logic:present name="pageBean"><p>${pageBean.pageNum} / ${pageBean.pageCount}
<logic:equal name="pageBean" property="previous" value="true"><a href="<%=u%>?act=list&pKey=${param.pKey}&pageNum=${pageBean.pageNum - 1}">&lt;</a></logic:equal>
<logic:equal name="pageBean" property="next" value="true"><a href="<%=u%>?act=list&pKey=${param.pKey}&pageNum=${pageBean.pageNum + 1}">&gt;</a></logic:equal></p></logic:present>

</body>
</html>
