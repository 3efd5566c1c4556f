<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>选择员工</title></head>
<body>
<h3>选择员工</h3>
<form action="${pageContext.request.contextPath}/employee/selectEmployee.do" method="get" onsubmit="for (var i = 0; i < this.elements.length; i++) if (this.elements[i].value == '') this.elements[i].disabled = true;">
<input type="hidden" name="act" value="postfind"/>
<input type="hidden" name="type" value="${empty param.type ? 'employee' : param.type}"/><input type="hidden" name="nameInput" value="${param.nameInput}"/><input type="hidden" name="valueInput" value="${param.valueInput}"/>
<table>
<tr><td>员工</td><td><input type="text" name="employeeName" value="${param.employeeName}"/></td></tr>
</table>
<input type="submit" value="查询"/>
</form>
</body>
</html>
