<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<% String u = request.getContextPath() + "/work/workMaterial.do"; %>
<html>
<head><title>工序材料</title></head>
<body>
<h3>工序材料</h3>
<p><a href="<%=u%>?act=main">main</a></p>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="postadd">
<table>
<tr><td>产品编号</td><td><input type="text" name="productId" value=""></td></tr>
<tr><td>物料编号</td><td><input type="text" name="goodsId" value=""></td></tr>
<tr><td>数量</td><td><input type="text" name="amount" value=""></td></tr>
<tr><td>单位</td><td><input type="text" name="unit" value=""></td></tr>
<tr><td>损耗(%)</td><td><input type="text" name="waste" value=""></td></tr>
</table>
<input type="submit" value="保存"></form>

</body>
</html>
