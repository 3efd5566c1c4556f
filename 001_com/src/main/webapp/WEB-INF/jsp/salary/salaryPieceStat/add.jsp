<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/salary/salaryPieceStat.do"; %>
<html>
<head><title>计件统计</title></head>
<body>
<h3>计件统计</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">add</a></s:checkPower></p>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="postadd">
<table>
<tr><td>employeeId</td><td><input type="text" name="employeeId" value="<bean:write name="adddata" property="employeeId" ignore="true"/>"></td></tr>
<tr><td>employeeNum</td><td><input type="text" name="employeeNum" value="<bean:write name="adddata" property="employeeNum" ignore="true"/>"></td></tr>
<tr><td>machiningTime</td><td><input type="text" name="machiningTime" value="<bean:write name="adddata" property="machiningTime" ignore="true"/>"></td></tr>
<tr><td>craftPathId</td><td><select name="craftPathId"><option value=""></option><logic:present name="adddata"><logic:iterate id="o" name="adddata" property="craftPathList"><option value="${o.value}"${o.value == adddata.craftPathId ? ' selected' : ''}>${o.label}</option></logic:iterate></logic:present></select></td></tr>
<tr><td>pieceAmount</td><td><input type="text" name="pieceAmount" value="<bean:write name="adddata" property="pieceAmount" ignore="true"/>"></td></tr>
<tr><td>unitPrice</td><td><input type="text" name="unitPrice" value="<bean:write name="adddata" property="unitPrice" ignore="true"/>"></td></tr>
<tr><td>sumPrice</td><td><input type="text" name="sumPrice" value="<bean:write name="adddata" property="sumPrice" ignore="true"/>"></td></tr>
<tr><td>remark</td><td><input type="text" name="remark" value="<bean:write name="adddata" property="remark" ignore="true"/>"></td></tr>
</table>
<p><a href="#" onclick="var f=this.parentNode.parentNode; var x=new XMLHttpRequest(); x.open('GET','<%=u%>?act=getUnitPrice&amp;craftPathId='+encodeURIComponent(f.craftPathId.value),false); x.send(null); f.unitPrice.value=x.responseText; return false;">unit price</a></p>
<input type="submit" value="save"></form>
</body>
</html>
