<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/base/company.do"; %>
<html>
<head><title>公司信息</title></head>
<body>
<h3>公司信息</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=postfind">list</a> <s:checkPower name="pagepower" act="add">| <a href="<%=u%>?act=add">add</a></s:checkPower></p>
<form action="<%=u%>" method="get" onsubmit="for (var i = 0; i < this.elements.length; i++) if (this.elements[i].value == '') this.elements[i].disabled = true;"><input type="hidden" name="act" value="postfind">
<table>
<tr><td>fullName</td><td><input type="text" name="fullName"></td></tr>
<tr><td>linkman</td><td><input type="text" name="linkman"></td></tr>
</table>
<input type="submit" value="find"></form>
</body>
</html>
