<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>员工档案</title></head>
<body>
<h3>员工档案</h3>
<form action="${pageContext.request.contextPath}/employee/employee.do" method="get" onsubmit="for (var i = 0; i < this.elements.length; i++) if (this.elements[i].value == '') this.elements[i].disabled = true;">
<input type="hidden" name="act" value="postfind"/>
<table>
<tr><td>员工</td><td><input type="text" name="employeeName" value="${param.employeeName}"/></td></tr>
<tr><td>员工号</td><td><input type="text" name="number" value="${param.number}"/></td></tr>
<tr><td>性别</td><td><input type="text" name="sex" value="${param.sex}"/></td></tr>
<tr><td>出生日期始</td><td><input type="text" name="birthday_start" value="${param.birthday_start}"/></td></tr>
<tr><td>出生日期止</td><td><input type="text" name="birthday_end" value="${param.birthday_end}"/></td></tr>
<tr><td>籍贯</td><td><input type="text" name="nativePlace" value="${param.nativePlace}"/></td></tr>
<tr><td>婚姻</td><td><input type="text" name="married" value="${param.married}"/></td></tr>
<tr><td>学历</td><td><input type="text" name="degree" value="${param.degree}"/></td></tr>
<tr><td>部门</td><td><input type="text" name="deptId" value="${param.deptId}"/></td></tr>
<tr><td>职称</td><td><input type="text" name="techTitle" value="${param.techTitle}"/></td></tr>
<tr><td>入职日期始</td><td><input type="text" name="joinTime_start" value="${param.joinTime_start}"/></td></tr>
<tr><td>入职日期止</td><td><input type="text" name="joinTime_end" value="${param.joinTime_end}"/></td></tr>
</table>
<input type="submit" value="查询"/>
</form>
</body>
</html>
