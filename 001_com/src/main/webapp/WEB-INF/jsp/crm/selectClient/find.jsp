<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>选择客户</title></head>
<body>
<h3>选择客户</h3>
<form action="${pageContext.request.contextPath}/crm/selectClient.do" method="get" onsubmit="for (var i = 0; i < this.elements.length; i++) if (this.elements[i].value == '') this.elements[i].disabled = true;">
<input type="hidden" name="act" value="postfind"/>
<table>
<tr><td>客户名称</td><td><input type="text" name="fullName" value="${param.fullName}"/></td></tr>
<tr><td>编号</td><td><input type="text" name="glideNo" value="${param.glideNo}"/></td></tr>
<tr><td>地区</td><td><input type="text" name="area" value="${param.area}"/></td></tr>
</table>
<input type="submit" value="查询"/>
</form>
</body>
</html>
