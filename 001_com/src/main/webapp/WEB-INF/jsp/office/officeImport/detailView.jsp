<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/office/officeImport.do"; %>
<html>
<head><title>办公用品入库</title></head>
<body>
<h3>办公用品入库</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">add</a></s:checkPower></p>
<p><a href="<%=u%>?act=detailList">detail list</a> | <a href="<%=u%>?act=detailAdd">add detail</a></p>
<logic:present name="viewdata">
<table border="1">
<tr><td>infoId</td><td><bean:write name="viewdata" property="infoId" ignore="true"/></td></tr>
<tr><td>infoName</td><td><bean:write name="viewdata" property="infoName" ignore="true"/></td></tr>
<tr><td>infoPrice</td><td><bean:write name="viewdata" property="infoPrice" ignore="true"/></td></tr>
<tr><td>number</td><td><bean:write name="viewdata" property="number" ignore="true"/></td></tr>
<tr><td>totalPrice</td><td><bean:write name="viewdata" property="totalPrice" ignore="true"/></td></tr>
<tr><td>infoUnit</td><td><bean:write name="viewdata" property="infoUnit" ignore="true"/></td></tr>
</table>
</logic:present>
</body>
</html>
