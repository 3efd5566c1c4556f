<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<% String u = request.getContextPath() + "/work/workBom.do"; %>
<html>
<head><title>物料清单</title></head>
<body>
<h3>物料清单</h3>
<p><a href="<%=u%>?act=main&pKey=${param.pKey}">main</a></p>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="postadd">
<table>
<input type="hidden" name="productId" value="<bean:write name="adddata" property="productId" ignore="true"/>">
<tr><td>物料编号</td><td><input type="text" name="goodsId" value="<bean:write name="adddata" property="goodsId" ignore="true"/>"></td></tr>
<tr><td>数量</td><td><input type="text" name="amount" value="<bean:write name="adddata" property="amount" ignore="true"/>"></td></tr>
<tr><td>单位</td><td><input type="text" name="unit" value="<bean:write name="adddata" property="unit" ignore="true"/>"></td></tr>
<tr><td>损耗(%)</td><td><input type="text" name="waste" value="<bean:write name="adddata" property="waste" ignore="true"/>"></td></tr>
</table>
<input type="submit" value="保存"></form>

</body>
</html>
