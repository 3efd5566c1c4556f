<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<% String u = request.getContextPath() + "/work/workBom.do"; %>
<html>
<head><title>物料清单</title></head>
<body>
<h3>物料清单</h3>
<table border="1">
<tr><th>bomListId</th><td><bean:write name="viewdata" property="bomListId" ignore="true"/></td></tr>
<tr><th>productId</th><td><bean:write name="viewdata" property="productId" ignore="true"/></td></tr>
<tr><th>goodsId</th><td><bean:write name="viewdata" property="goodsId" ignore="true"/></td></tr>
<tr><th>goodsName</th><td><bean:write name="viewdata" property="goodsName" ignore="true"/></td></tr>
<tr><th>amount</th><td><bean:write name="viewdata" property="amount" ignore="true"/></td></tr>
<tr><th>unitStr</th><td><bean:write name="viewdata" property="unitStr" ignore="true"/></td></tr>
<tr><th>waste</th><td><bean:write name="viewdata" property="waste" ignore="true"/></td></tr>
</table>
<p><a href="<%=u%>?act=list&pKey=<bean:write name="viewdata" property="productId" ignore="true"/>">list</a></p>
</body>
</html>
