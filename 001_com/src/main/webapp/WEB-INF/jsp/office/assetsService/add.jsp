<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/office/assetsService.do"; %>
<html>
<head><title>固定资产维修</title></head>
<body>
<h3>固定资产维修</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">add</a></s:checkPower></p>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="postadd">
<table>
<tr><td>farId</td><td><input type="text" name="farId" value="<bean:write name="adddata" property="farId" ignore="true"/>"> <input type="text" name="name" value="<bean:write name="adddata" property="name" ignore="true"/>"> <a href="#" onclick="window.open('<%=request.getContextPath()%>/office/selectAssets.do?act=list&amp;nameInput=name&amp;valueInput=farId'); return false;">choose</a></td></tr>
<tr><td>serFindPerson</td><td><input type="text" name="serFindPerson" value="<bean:write name="adddata" property="serFindPerson" ignore="true"/>"></td></tr>
<tr><td>serCause</td><td><input type="text" name="serCause" value="<bean:write name="adddata" property="serCause" ignore="true"/>"></td></tr>
<tr><td>serPhemonena</td><td><input type="text" name="serPhemonena" value="<bean:write name="adddata" property="serPhemonena" ignore="true"/>"></td></tr>
<tr><td>serIdea</td><td><input type="text" name="serIdea" value="<bean:write name="adddata" property="serIdea" ignore="true"/>"></td></tr>
<tr><td>serTime</td><td><input type="text" name="serTime" value="<bean:write name="adddata" property="serTime" ignore="true"/>"></td></tr>
<tr><td>serInSendTime</td><td><input type="text" name="serInSendTime" value="<bean:write name="adddata" property="serInSendTime" ignore="true"/>"></td></tr>
<tr><td>serInSendPerson</td><td><input type="text" name="serInSendPerson" value="<bean:write name="adddata" property="serInSendPerson" ignore="true"/>"></td></tr>
<tr><td>serPmTime</td><td><input type="text" name="serPmTime" value="<bean:write name="adddata" property="serPmTime" ignore="true"/>"></td></tr>
<tr><td>serUnit</td><td><input type="text" name="serUnit" value="<bean:write name="adddata" property="serUnit" ignore="true"/>"></td></tr>
<tr><td>serPerson</td><td><input type="text" name="serPerson" value="<bean:write name="adddata" property="serPerson" ignore="true"/>"></td></tr>
<tr><td>serFinishTime</td><td><input type="text" name="serFinishTime" value="<bean:write name="adddata" property="serFinishTime" ignore="true"/>"></td></tr>
<tr><td>serCost</td><td><input type="text" name="serCost" value="<bean:write name="adddata" property="serCost" ignore="true"/>"></td></tr>
<tr><td>serStatus</td><td><select name="serStatus"><option value=""></option><logic:present name="adddata"><logic:iterate id="o" name="adddata" property="serStatus_datadict"><option value="${o.value}"${o.value == adddata.serStatus ? ' selected' : ''}>${o.label}</option></logic:iterate></logic:present></select></td></tr>
</table>
<input type="submit" value="save"></form>
</body>
</html>
