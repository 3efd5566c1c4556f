<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/work/workProcess.do"; %>
<html>
<head><title>工序</title></head>
<body>
<h3>工序</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">add</a></s:checkPower></p>
<script type="text/javascript">function dropBlank(f){for(var i=0;i<f.elements.length;i++){var e=f.elements[i];if(e.type=="text"&&(e.name=="users"||e.name=="qcUsers"||e.name=="exceptions")&&e.value=="")e.disabled=true;}return true;}</script>
<form action="<%=u%>" method="post" onsubmit="return dropBlank(this)"><input type="hidden" name="act" value="postupdate">
<table>
<tr><td>排序号</td><td><input type="text" name="orderNum" value="<bean:write name="updatedata" property="orderNum" ignore="true"/>"></td></tr>
<tr><td>名称</td><td><input type="text" name="processName" value="<bean:write name="updatedata" property="processName" ignore="true"/>"></td></tr>
<tr><td>部门</td><td><select name="deptId"><logic:present name="updatedata" property="dept_datadict"><logic:iterate id="o" name="updatedata" property="dept_datadict"><option value="${o.value}"${o.value == updatedata.deptId ? ' selected' : ''}>${o.label}</option></logic:iterate></logic:present></select></td></tr>
<tr><td>标准</td><td><input type="text" name="standard" value="<bean:write name="updatedata" property="standard" ignore="true"/>"></td></tr>
<tr><td>打卡方式(1部门/2员工)</td><td><input type="text" name="scanType" value="<bean:write name="updatedata" property="scanType" ignore="true"/>"></td></tr>
<tr><td>计算方式</td><td><input type="text" name="computeMode" value="<bean:write name="updatedata" property="computeMode" ignore="true"/>"></td></tr>
<tr><td>计件(0/1)</td><td><input type="text" name="isWorkAmount" value="<bean:write name="updatedata" property="isWorkAmount" ignore="true"/>"></td></tr>
<tr><td>检验模板</td><td><select name="qcTemplateId"><logic:present name="updatedata" property="qcTemplateList"><logic:iterate id="o" name="updatedata" property="qcTemplateList"><option value="${o.value}"${o.value == updatedata.qcTemplateId ? ' selected' : ''}>${o.label}</option></logic:iterate></logic:present></select></td></tr>
<tr><td>质检工序(0/1)</td><td><input type="text" name="isQcProcess" value="<bean:write name="updatedata" property="isQcProcess" ignore="true"/>"></td></tr>
<input type="hidden" name="processId" value="<bean:write name="updatedata" property="processId" ignore="true"/>">
<input type="hidden" name="primarykey" value="<bean:write name="updatedata" property="processId" ignore="true"/>">
<tr><td>员工(用户编号)</td><td><logic:present name="updatedata" property="userList"><logic:iterate id="o" name="updatedata" property="userList"><label><input type="checkbox" name="users" value="${o.value}" checked>${o.label}</label> </logic:iterate></logic:present><input type="text" name="users"> <input type="text" name="users"></td></tr>
<tr><td>质检员(用户编号)</td><td><logic:present name="updatedata" property="qcUserList"><logic:iterate id="o" name="updatedata" property="qcUserList"><label><input type="checkbox" name="qcUsers" value="${o.value}" checked>${o.label}</label> </logic:iterate></logic:present><input type="text" name="qcUsers"> <input type="text" name="qcUsers"></td></tr>
<tr><td>常见异常</td><td><logic:present name="updatedata" property="exceptionList"><logic:iterate id="o" name="updatedata" property="exceptionList"><input type="text" name="exceptions" value="${o.label}"> </logic:iterate></logic:present><input type="text" name="exceptions"> <input type="text" name="exceptions"></td></tr>
</table>
<input type="submit" value="保存"></form>

</body>
</html>
