<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>客户回馈记录</title></head>
<body>
<h3>客户回馈记录</h3>
<form action="${pageContext.request.contextPath}/crm/clientFeelBackRecord.do" method="get" onsubmit="for (var i = 0; i < this.elements.length; i++) if (this.elements[i].value == '') this.elements[i].disabled = true;">
<input type="hidden" name="act" value="postfind"/>
<table>
<tr><td>客户</td><td><input type="text" name="clientName" value="${param.clientName}"/></td></tr>
<tr><td>客户编号</td><td><input type="text" name="clientId" value="${param.clientId}"/></td></tr>
<tr><td>联系人</td><td><input type="text" name="doctorId" value="${param.doctorId}"/></td></tr>
<tr><td>员工</td><td><input type="text" name="employeeId" value="${param.employeeId}"/></td></tr>
<tr><td>开始时间</td><td><input type="text" name="startTime" value="${param.startTime}"/></td></tr>
<tr><td>结束时间</td><td><input type="text" name="endTime" value="${param.endTime}"/></td></tr>
<tr><td>处理情况</td><td><input type="text" name="dispose" value="${param.dispose}"/></td></tr>
<tr><td>类型</td><td><input type="text" name="type" value="${param.type}"/></td></tr>
</table>
<input type="submit" value="查询"/>
</form>
</body>
</html>
