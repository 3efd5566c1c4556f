<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/base/news.do"; %>
<html>
<head><title>新闻</title></head>
<body>
<h3>新闻</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> <s:checkPower name="pagepower" act="add">| <a href="<%=u%>?act=add">add</a></s:checkPower></p>
<logic:present name="viewdata">
<table border="1">
<tr><td>newsTitle</td><td><bean:write name="viewdata" property="newsTitle" ignore="true"/></td></tr>
<tr><td>content</td><td><bean:write name="viewdata" property="content" ignore="true"/></td></tr>
<tr><td>inputManStr</td><td><bean:write name="viewdata" property="inputManStr" ignore="true"/></td></tr>
<tr><td>inputTime</td><td><bean:write name="viewdata" property="inputTime" ignore="true"/></td></tr>
</table>
<p><s:checkPower name="pagepower" act="update"><a href="<%=u%>?act=update&primarykey=<bean:write name="viewdata" property="newsId" ignore="true"/>">update</a></s:checkPower></p>
</logic:present>
</body>
</html>
