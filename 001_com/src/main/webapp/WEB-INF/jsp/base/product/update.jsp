<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/base/product.do"; %>
<html>
<head><title>产品</title></head>
<body>
<h3>产品</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> <s:checkPower name="pagepower" act="add">| <a href="<%=u%>?act=add">add</a></s:checkPower></p>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="postupdate">
<input type="hidden" name="primarykey" value="${param.primarykey}">
<input type="hidden" name="productId" value="<bean:write name="updatedata" property="productId" ignore="true"/>">
<input type="hidden" name="typeId" value="<bean:write name="updatedata" property="typeId" ignore="true"/>">
<input type="hidden" name="upLoadId" value="<bean:write name="updatedata" property="upLoadId" ignore="true"/>">
<table>
<tr><td>glideNo</td><td><input type="text" name="glideNo" value="<bean:write name="updatedata" property="glideNo" ignore="true"/>"></td></tr>
<tr><td>productName</td><td><input type="text" name="productName" value="<bean:write name="updatedata" property="productName" ignore="true"/>"></td></tr>
<tr><td>sortId</td><td><input type="text" name="sortId" value="<bean:write name="updatedata" property="sortId" ignore="true"/>"></td></tr>
<tr><td>spec</td><td><input type="text" name="spec" value="<bean:write name="updatedata" property="spec" ignore="true"/>"></td></tr>
<tr><td>unit</td><td><input type="text" name="unit" value="<bean:write name="updatedata" property="unit" ignore="true"/>"></td></tr>
<tr><td>sellPrice</td><td><input type="text" name="sellPrice" value="<bean:write name="updatedata" property="sellPrice" ignore="true"/>"></td></tr>
<tr><td>productSubject</td><td><input type="text" name="productSubject" value="<bean:write name="updatedata" property="productSubject" ignore="true"/>"></td></tr>
<tr><td>productProperty</td><td><input type="text" name="productProperty" value="<bean:write name="updatedata" property="productProperty" ignore="true"/>"></td></tr>
<tr><td>isFinishedProduct</td><td><input type="text" name="isFinishedProduct" value="<bean:write name="updatedata" property="isFinishedProduct" ignore="true"/>"></td></tr>
<tr><td>isComputeAmount</td><td><input type="text" name="isComputeAmount" value="<bean:write name="updatedata" property="isComputeAmount" ignore="true"/>"></td></tr>
<tr><td>isAutoComput</td><td><input type="text" name="isAutoComput" value="<bean:write name="updatedata" property="isAutoComput" ignore="true"/>"></td></tr>
<tr><td>timeLimit</td><td><input type="text" name="timeLimit" value="<bean:write name="updatedata" property="timeLimit" ignore="true"/>"></td></tr>
<tr><td>processDays</td><td><input type="text" name="processDays" value="<bean:write name="updatedata" property="processDays" ignore="true"/>"></td></tr>
<tr><td>craftId</td><td><select name="craftId"><logic:present name="updatedata"><logic:iterate id="o" name="updatedata" property="craft_datadict"><option value="${o.value}"${o.value == updatedata.craftId ? ' selected' : ''}>${o.label}</option></logic:iterate></logic:present></select></td></tr>
<tr><td>materiel</td><td><input type="text" name="materiel" value="<bean:write name="updatedata" property="materiel" ignore="true"/>"></td></tr>
<tr><td>frameType</td><td><input type="text" name="frameType" value="<bean:write name="updatedata" property="frameType" ignore="true"/>"></td></tr>
<tr><td>cardTemplateId</td><td><input type="text" name="cardTemplateId" value="<bean:write name="updatedata" property="cardTemplateId" ignore="true"/>"></td></tr>
<tr><td>quickWord</td><td><input type="text" name="quickWord" value="<bean:write name="updatedata" property="quickWord" ignore="true"/>"></td></tr>
<tr><td>remark</td><td><textarea name="remark" rows="5" cols="60"><bean:write name="updatedata" property="remark" ignore="true"/></textarea></td></tr>
</table>
<input type="submit" value="save"></form>
</body>
</html>
