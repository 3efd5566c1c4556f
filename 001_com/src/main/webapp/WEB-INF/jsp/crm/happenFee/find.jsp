<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>客户发生费用</title></head>
<body>
<h3>客户发生费用</h3>
<form action="${pageContext.request.contextPath}/crm/happenFee.do" method="get" onsubmit="for (var i = 0; i < this.elements.length; i++) if (this.elements[i].value == '') this.elements[i].disabled = true;">
<input type="hidden" name="act" value="postfind"/>
<table>
<tr><td>客户编号</td><td><input type="text" name="clientId" value="${param.clientId}"/></td></tr>
</table>
<input type="submit" value="查询"/>
</form>
</body>
</html>
