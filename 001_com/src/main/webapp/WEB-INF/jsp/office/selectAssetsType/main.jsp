<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<% String u = request.getContextPath() + "/office/selectAssetsType.do"; %>
<html>
<head><title>选择固定资产类别</title></head>
<body>
<h3>选择固定资产类别</h3>
<p><a href="<%=u%>?act=main">main</a></p>
<% String q = "act=tree&nameInput=" + java.net.URLEncoder.encode(request.getAttribute("nameInput")==null?"":String.valueOf(request.getAttribute("nameInput")), "GBK")
   + "&valueInput=" + java.net.URLEncoder.encode(request.getAttribute("valueInput")==null?"":String.valueOf(request.getAttribute("valueInput")), "GBK"); %>
<p><a href="<%=u%>?<%=q%>">tree</a></p>
</body>
</html>
