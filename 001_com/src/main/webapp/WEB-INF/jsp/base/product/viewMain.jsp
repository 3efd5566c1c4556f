<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/base/product.do"; %>
<html>
<head><title>产品</title></head>
<body>
<h3>产品</h3>
<% String pk = request.getAttribute("primarykey")==null?"":String.valueOf(request.getAttribute("primarykey")); %>
<p><a href="<%=u%>?act=view&primarykey=<%=java.net.URLEncoder.encode(pk, "GBK")%>">view</a>
 <s:checkPower name="pagepower" act="update">| <a href="<%=u%>?act=update&primarykey=<%=java.net.URLEncoder.encode(pk, "GBK")%>">update</a></s:checkPower>
 | <a href="<%=u%>?act=main">main</a></p>
</body>
</html>
