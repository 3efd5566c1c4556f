<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>客户回访记录</title></head>
<body>
<h3>客户回访记录</h3>
<form action="${pageContext.request.contextPath}/crm/clientCallBackRecord.do" method="post">
<input type="hidden" name="act" value="postadd"/>
<table>
<tr><td>客户编号</td><td><input type="text" name="clientId" value="<bean:write name="adddata" property="clientId" ignore="true"/>"/></td></tr>
<tr><td>联系人</td><td><select name="doctorId"><logic:present name="adddata"><logic:notEmpty name="adddata" property="doctor_datadict"><logic:iterate id="o" name="adddata" property="doctor_datadict"><option value="${o.value}" ${o.value == adddata.doctorId ? 'selected' : ''}>${o.label}</option></logic:iterate></logic:notEmpty></logic:present></select></td></tr>
<tr><td>部门</td><td><select name="deptId"><logic:present name="adddata"><logic:notEmpty name="adddata" property="deptList"><logic:iterate id="o" name="adddata" property="deptList"><option value="${o.value}" ${o.value == adddata.deptId ? 'selected' : ''}>${o.label}</option></logic:iterate></logic:notEmpty></logic:present></select></td></tr>
<tr><td>员工</td><td><input type="hidden" name="employeeId" value="<bean:write name="adddata" property="employeeId" ignore="true"/>"/><input type="text" name="employeeName" readonly="readonly" value="<bean:write name="adddata" property="employeeName" ignore="true"/>"/> <a href="#" onclick="window.open('${pageContext.request.contextPath}/employee/selectEmployee.do?act=list&type=user&nameInput=employeeName&valueInput=employeeId');return false;">选择</a></td></tr>
<tr><td>回访时间</td><td><input type="text" name="callBackTime" value="<bean:write name="adddata" property="callBackTime" ignore="true"/>"/></td></tr>
<tr><td>内容</td><td><input type="text" name="content" value="<bean:write name="adddata" property="content" ignore="true"/>"/></td></tr>
<tr><td>结果</td><td><input type="text" name="result" value="<bean:write name="adddata" property="result" ignore="true"/>"/></td></tr>
</table>
<input type="submit" value="保存"/>
</form>
</body>
</html>
