<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/office/faRegistryInfo.do"; %>
<html>
<head><title>固定资产登记</title></head>
<body>
<h3>固定资产登记</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">add</a></s:checkPower></p>
<logic:present name="viewdata">
<table border="1">
<tr><td>farNumber</td><td><bean:write name="viewdata" property="farNumber" ignore="true"/></td></tr>
<tr><td>name</td><td><bean:write name="viewdata" property="name" ignore="true"/></td></tr>
<tr><td>norms</td><td><bean:write name="viewdata" property="norms" ignore="true"/></td></tr>
<tr><td>model</td><td><bean:write name="viewdata" property="model" ignore="true"/></td></tr>
<tr><td>typeName</td><td><bean:write name="viewdata" property="typeName" ignore="true"/></td></tr>
<tr><td>unitsStr</td><td><bean:write name="viewdata" property="unitsStr" ignore="true"/></td></tr>
<tr><td>dealer</td><td><bean:write name="viewdata" property="dealer" ignore="true"/></td></tr>
<tr><td>location</td><td><bean:write name="viewdata" property="location" ignore="true"/></td></tr>
<tr><td>price</td><td><bean:write name="viewdata" property="price" ignore="true"/></td></tr>
<tr><td>years</td><td><bean:write name="viewdata" property="years" ignore="true"/></td></tr>
<tr><td>employeeName</td><td><bean:write name="viewdata" property="employeeName" ignore="true"/></td></tr>
<tr><td>deptName</td><td><bean:write name="viewdata" property="deptName" ignore="true"/></td></tr>
<tr><td>datetime</td><td><bean:write name="viewdata" property="datetime" ignore="true"/></td></tr>
<tr><td>buytime</td><td><bean:write name="viewdata" property="buytime" ignore="true"/></td></tr>
<tr><td>statusStr</td><td><bean:write name="viewdata" property="statusStr" ignore="true"/></td></tr>
<tr><td>remark</td><td><bean:write name="viewdata" property="remark" ignore="true"/></td></tr>
</table>
<p><s:checkPower name="pagepower" act="update"><a href="<%=u%>?act=update&primarykey=<bean:write name="viewdata" property="farId" ignore="true"/>">update</a></s:checkPower></p>
</logic:present>
</body>
</html>
