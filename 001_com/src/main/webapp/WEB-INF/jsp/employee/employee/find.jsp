<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>员工档案</title></head>
<body>
<h3>员工档案</h3>
<form action="${pageContext.request.contextPath}/employee/employee.do" method="get">
<input type="hidden" name="act" value="postfind"/>
<table>
<tr><td>员工</td><td><input type="text" name="employeeName" value="${param.employeeName}"/></td></tr>
<tr><td>员工号</td><td><input type="text" name="number" value="${param.number}"/></td></tr>
<tr><td>性别</td><td><input type="text" name="sex" value="${param.sex}"/></td></tr>
<tr><td>birthday_start</td><td><input type="text" name="birthday_start" value="${param.birthday_start}"/></td></tr>
<tr><td>birthday_end</td><td><input type="text" name="birthday_end" value="${param.birthday_end}"/></td></tr>
<tr><td>籍贯</td><td><input type="text" name="nativePlace" value="${param.nativePlace}"/></td></tr>
<tr><td>婚姻</td><td><input type="text" name="married" value="${param.married}"/></td></tr>
<tr><td>学历</td><td><input type="text" name="degree" value="${param.degree}"/></td></tr>
<tr><td>部门</td><td><input type="text" name="deptId" value="${param.deptId}"/></td></tr>
<tr><td>职称</td><td><input type="text" name="techTitle" value="${param.techTitle}"/></td></tr>
<tr><td>joinTime_start</td><td><input type="text" name="joinTime_start" value="${param.joinTime_start}"/></td></tr>
<tr><td>joinTime_end</td><td><input type="text" name="joinTime_end" value="${param.joinTime_end}"/></td></tr>
</table>
<input type="submit" value="查询"/>
</form>
</body>
</html>
