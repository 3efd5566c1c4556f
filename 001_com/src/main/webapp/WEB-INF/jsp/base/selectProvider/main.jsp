<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<% String u = request.getContextPath() + "/base/selectProvider.do"; %>
<html>
<head><title>选择供应商</title></head>
<body>
<h3>选择供应商</h3>
<% String ni = request.getParameter("nameInput")==null?"":request.getParameter("nameInput");
   String vi = request.getParameter("valueInput")==null?"":request.getParameter("valueInput");
   String keep = "&nameInput=" + java.net.URLEncoder.encode(ni, "GBK") + "&valueInput=" + java.net.URLEncoder.encode(vi, "GBK"); %>
<p><a href="<%=u%>?act=list<%=keep%>">list</a></p>
<form action="<%=u%>" method="get"><input type="hidden" name="act" value="postfind">
<input type="hidden" name="nameInput" value="<%=ni.replace("\"", "&quot;")%>"><input type="hidden" name="valueInput" value="<%=vi.replace("\"", "&quot;")%>">
<table>
<tr><td>fullName</td><td><input type="text" name="fullName"></td></tr>
<tr><td>glideNo</td><td><input type="text" name="glideNo"></td></tr>
</table>
<input type="submit" value="find"></form>
</body>
</html>
