<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/qc/qcInspTemplate.do"; %>
<html>
<head><title>质检模板</title></head>
<body>
<h3>质检模板</h3>
<p><a href="<%=u%>?act=main">主页</a> | <a href="<%=u%>?act=list">列表</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">新增</a></s:checkPower></p>
<form action="<%=u%>" method="get" onsubmit="for (var i = 0; i < this.elements.length; i++) if (this.elements[i].value == '') this.elements[i].disabled = true;"><input type="hidden" name="act" value="postfind">
<table>
<tr><td>模板名称</td><td><input type="text" name="templateName" value=""></td></tr>
</table>
<input type="submit" value="查询"></form>
</body>
</html>
