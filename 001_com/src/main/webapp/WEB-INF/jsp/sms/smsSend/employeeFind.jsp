<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<% String u = request.getContextPath() + "/sms/smsSend.do"; %>
<html>
<head><title>发送短信</title></head>
<body>
<h3>发送短信</h3>
<p><a href="<%=u%>?act=main">主页</a> | <a href="<%=u%>?act=getClients">客户联系人</a> | <a href="<%=u%>?act=getEmployees">员工</a> | <a href="<%=u%>?act=employeeFind">查员工</a> | <a href="<%=u%>?act=getAddressBook">通讯录</a></p>
<form action="<%=u%>" method="get"><input type="hidden" name="act" value="employeePostFind">
<table>
<tr><td>姓名</td><td><input type="text" name="employeeName" value=""></td></tr>
<tr><td>部门</td><td><select name="deptId"><logic:present name="finddata" property="deptList"><logic:iterate id="o" name="finddata" property="deptList"><option value="${o.value}">${o.label}</option></logic:iterate></logic:present></select></td></tr>
<tr><td>职称</td><td><select name="techTitle"><logic:present name="finddata" property="techTitle_datadict"><logic:iterate id="o" name="finddata" property="techTitle_datadict"><option value="${o.value}">${o.label}</option></logic:iterate></logic:present></select></td></tr>
</table>
<input type="submit" value="查询"></form>

</body>
</html>
