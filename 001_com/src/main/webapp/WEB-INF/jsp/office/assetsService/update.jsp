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
<logic:present name="updatedata">
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="postupdate">
<input type="hidden" name="serviceId" value="<bean:write name="updatedata" property="serviceId" ignore="true"/>">
<input type="hidden" name="primarykey" value="<bean:write name="updatedata" property="serviceId" ignore="true"/>">
<table>
<tr><td>farId</td><td><input type="text" name="farId" value="<bean:write name="updatedata" property="farId" ignore="true"/>"> <input type="text" name="name" value="<bean:write name="updatedata" property="name" ignore="true"/>"> <a href="#" onclick="window.open('<%=request.getContextPath()%>/office/selectAssets.do?act=list&amp;nameInput=name&amp;valueInput=farId'); return false;">choose</a></td></tr>
<tr><td>serFindPerson</td><td><input type="text" name="serFindPerson" value="<bean:write name="updatedata" property="serFindPerson" ignore="true"/>"></td></tr>
<tr><td>serCause</td><td><input type="text" name="serCause" value="<bean:write name="updatedata" property="serCause" ignore="true"/>"></td></tr>
<tr><td>serPhemonena</td><td><input type="text" name="serPhemonena" value="<bean:write name="updatedata" property="serPhemonena" ignore="true"/>"></td></tr>
<tr><td>serIdea</td><td><input type="text" name="serIdea" value="<bean:write name="updatedata" property="serIdea" ignore="true"/>"></td></tr>
<tr><td>serTime</td><td><input type="text" name="serTime" value="<bean:write name="updatedata" property="serTime" ignore="true"/>"></td></tr>
<tr><td>serInSendTime</td><td><input type="text" name="serInSendTime" value="<bean:write name="updatedata" property="serInSendTime" ignore="true"/>"></td></tr>
<tr><td>serInSendPerson</td><td><input type="text" name="serInSendPerson" value="<bean:write name="updatedata" property="serInSendPerson" ignore="true"/>"></td></tr>
<tr><td>serPmTime</td><td><input type="text" name="serPmTime" value="<bean:write name="updatedata" property="serPmTime" ignore="true"/>"></td></tr>
<tr><td>serUnit</td><td><input type="text" name="serUnit" value="<bean:write name="updatedata" property="serUnit" ignore="true"/>"></td></tr>
<tr><td>serPerson</td><td><input type="text" name="serPerson" value="<bean:write name="updatedata" property="serPerson" ignore="true"/>"></td></tr>
<tr><td>serFinishTime</td><td><input type="text" name="serFinishTime" value="<bean:write name="updatedata" property="serFinishTime" ignore="true"/>"></td></tr>
<tr><td>serCost</td><td><input type="text" name="serCost" value="<bean:write name="updatedata" property="serCost" ignore="true"/>"></td></tr>
<tr><td>serStatus</td><td><select name="serStatus"><option value=""></option><logic:present name="updatedata"><logic:iterate id="o" name="updatedata" property="serStatus_datadict"><option value="${o.value}"${o.value == updatedata.serStatus ? ' selected' : ''}>${o.label}</option></logic:iterate></logic:present></select></td></tr>
</table>
<input type="submit" value="save"></form>
</logic:present>
</body>
</html>
