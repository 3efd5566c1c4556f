<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>应付款</title></head>
<body>
<h3>应付款</h3>
<form action="${pageContext.request.contextPath}/due/dueRecord.do" method="get" onsubmit="for (var i = 0; i < this.elements.length; i++) if (this.elements[i].value == '') this.elements[i].disabled = true;">
<input type="hidden" name="act" value="postfind"/>
<table>
<tr><td>编号</td><td><input type="text" name="glideNo" value="${param.glideNo}"/></td></tr>
</table>
<input type="submit" value="查询"/>
</form>
</body>
</html>
