<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/work/workCraftPath.do"; %>
<html>
<head><title>工艺路线</title></head>
<body>
<h3>工艺路线</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">add</a></s:checkPower></p>
<table border="1">
<tr><th>craftId</th><td><bean:write name="viewdata" property="craftId" ignore="true"/></td></tr>
<tr><th>craftName</th><td><bean:write name="viewdata" property="craftName" ignore="true"/></td></tr>
</table>
<p>工序: <logic:present name="viewdata"><logic:iterate id="p" name="viewdata" property="paths">${p} </logic:iterate></logic:present></p><p><s:checkPower name="pagepower" act="update"><a href="<%=u%>?act=setPath&craftId=<bean:write name="viewdata" property="craftId" ignore="true"/>">setPath</a></s:checkPower></p>
</body>
</html>
