<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/base/storage.do"; %>
<html>
<head><title>仓库</title></head>
<body>
<h3>仓库</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> <s:checkPower name="pagepower" act="add">| <a href="<%=u%>?act=add">add</a></s:checkPower></p>
<logic:present name="viewdata">
<table border="1">
<tr><td>storageName</td><td><bean:write name="viewdata" property="storageName" ignore="true"/></td></tr>
<tr><td>addr</td><td><bean:write name="viewdata" property="addr" ignore="true"/></td></tr>
<tr><td>remark</td><td><bean:write name="viewdata" property="remark" ignore="true"/></td></tr>
</table>
<p><s:checkPower name="pagepower" act="update"><a href="<%=u%>?act=update&primarykey=<bean:write name="viewdata" property="storageId" ignore="true"/>">update</a></s:checkPower></p>
</logic:present>
</body>
</html>
