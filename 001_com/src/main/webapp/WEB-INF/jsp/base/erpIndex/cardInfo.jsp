<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<% String u = request.getContextPath() + "/base/erpIndex.do"; %>
<html>
<head><title>卡片查询</title></head>
<body>
<h3>卡片查询</h3>
<logic:present name="viewdata">
<table border="1">
<% java.util.Map m = (java.util.Map) request.getAttribute("viewdata");
   String[] keys = {"cardNo", "productName", "clientName", "doctorName", "name", "acceptTime", "deliverTime", "flowState", "timeLimit", "materiel"};
   for (int i = 0; i < keys.length; i++) {
     Object v = m.get(keys[i]);
     String s = v == null ? "" : String.valueOf(v).replace("&", "&amp;").replace("<", "&lt;"); %>
<tr><td><%=keys[i]%></td><td><%=s%></td></tr>
<% } %>
</table>
</logic:present>
<logic:notPresent name="viewdata"><p>no card found</p></logic:notPresent>
<p><a href="<%=u%>?act=main">home</a></p>
</body>
</html>
