<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/base/materiel.do"; %>
<html>
<head><title>物料</title></head>
<body>
<h3>物料</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> <s:checkPower name="pagepower" act="add">| <a href="<%=u%>?act=add">add</a></s:checkPower></p>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="postadd">
<input type="hidden" name="sortId" value="<%=request.getAttribute("sortId")==null?"":request.getAttribute("sortId")%>">
<table>
<tr><td>glideNo</td><td><input type="text" name="glideNo"></td></tr>
<tr><td>materielName</td><td><input type="text" name="materielName"></td></tr>
<tr><td>typeId</td><td><input type="text" name="typeId"></td></tr>
<tr><td>spec</td><td><input type="text" name="spec"></td></tr>
<tr><td>model</td><td><input type="text" name="model"></td></tr>
<tr><td>unit</td><td><input type="text" name="unit"></td></tr>
<tr><td>workUnit</td><td><input type="text" name="workUnit"></td></tr>
<tr><td>conversion</td><td><input type="text" name="conversion"></td></tr>
<tr><td>costType</td><td><input type="text" name="costType"></td></tr>
<tr><td>leaveAddress</td><td><input type="text" name="leaveAddress"></td></tr>
<tr><td>lowStock</td><td><input type="text" name="lowStock"></td></tr>
<tr><td>highStock</td><td><input type="text" name="highStock"></td></tr>
<tr><td>lowBuy</td><td><input type="text" name="lowBuy"></td></tr>
<tr><td>price</td><td><input type="text" name="price"></td></tr>
<tr><td>manufacturer</td><td><input type="text" name="manufacturer"></td></tr>
<tr><td>isVirtual</td><td><input type="checkbox" name="isVirtual" value="1"></td></tr>
<tr><td>remark</td><td><textarea name="remark" rows="5" cols="60"></textarea></td></tr>
</table>
<input type="submit" value="save"></form>
</body>
</html>
