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
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="postadd">
<input type="hidden" name="typeId" value="<%=request.getAttribute("sortId")==null?"":request.getAttribute("sortId")%>">
<table>
<tr><td>glideNo</td><td><input type="text" name="glideNo"></td></tr>
<tr><td>productName</td><td><input type="text" name="productName"></td></tr>
<tr><td>sortId</td><td><input type="text" name="sortId"></td></tr>
<tr><td>spec</td><td><input type="text" name="spec"></td></tr>
<tr><td>unit</td><td><input type="text" name="unit"></td></tr>
<tr><td>sellPrice</td><td><input type="text" name="sellPrice"></td></tr>
<tr><td>productSubject</td><td><input type="text" name="productSubject"></td></tr>
<tr><td>productProperty</td><td><input type="text" name="productProperty"></td></tr>
<tr><td>isFinishedProduct</td><td><input type="text" name="isFinishedProduct"></td></tr>
<tr><td>isComputeAmount</td><td><input type="text" name="isComputeAmount"></td></tr>
<tr><td>isAutoComput</td><td><input type="text" name="isAutoComput"></td></tr>
<tr><td>timeLimit</td><td><input type="text" name="timeLimit"></td></tr>
<tr><td>processDays</td><td><input type="text" name="processDays"></td></tr>
<tr><td>craftId</td><td><select name="craftId"><logic:present name="adddata"><logic:iterate id="o" name="adddata" property="craft_datadict"><option value="${o.value}">${o.label}</option></logic:iterate></logic:present></select></td></tr>
<tr><td>materiel</td><td><input type="text" name="materiel"></td></tr>
<tr><td>frameType</td><td><input type="text" name="frameType"></td></tr>
<tr><td>cardTemplateId</td><td><input type="text" name="cardTemplateId"></td></tr>
<tr><td>quickWord</td><td><input type="text" name="quickWord"></td></tr>
<tr><td>remark</td><td><textarea name="remark" rows="5" cols="60"></textarea></td></tr>
</table>
<input type="submit" value="save"></form>
</body>
</html>
