<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<% String u = request.getContextPath() + "/base/product.do"; %>
<html>
<head><title>产品导出</title></head>
<body>
<h3>产品导出</h3>
<form action="<%=request.getContextPath()%>/excel" method="get" onsubmit="var f = this; for (var i = 0; i < f.elements.length; i++) if (f.elements[i].value == '') f.elements[i].disabled = true; setTimeout(function () { for (var i = 0; i < f.elements.length; i++) f.elements[i].disabled = false; }, 0);">
<input type="hidden" name="export" value="com.solravex.erp.excel.ProductExcel">
typeId <input type="text" name="typeId" value="<%=request.getParameter("sortId")==null?"":request.getParameter("sortId")%>">
<input type="submit" value="excel"></form>
<p><a href="<%=u%>?act=main">main</a></p>
</body>
</html>
