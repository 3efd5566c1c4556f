<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>员工档案</title></head>
<body>
<h3>员工档案</h3>
<form action="${pageContext.request.contextPath}/employee/employee.do" method="post" onsubmit="var x = new XMLHttpRequest(); x.open('GET', this.action + '?act=checkNumber&number=' + encodeURIComponent(this.number.value), false); x.send(null); if (x.responseText == '1') { alert('员工号已存在'); return false; }">
<input type="hidden" name="act" value="postadd"/>
<table>
<tr><td>员工号</td><td><input type="text" name="number" value="<bean:write name="adddata" property="number" ignore="true"/>"/></td></tr>
<tr><td>员工</td><td><input type="text" name="employeeName" value="<bean:write name="adddata" property="employeeName" ignore="true"/>"/></td></tr>
<tr><td>性别</td><td><select name="sex"><logic:present name="adddata"><logic:notEmpty name="adddata" property="sex_datadict"><logic:iterate id="o" name="adddata" property="sex_datadict"><option value="${o.value}" ${o.value == adddata.sex ? 'selected' : ''}>${o.label}</option></logic:iterate></logic:notEmpty></logic:present></select></td></tr>
<tr><td>生日</td><td><input type="text" name="birthday" value="<bean:write name="adddata" property="birthday" ignore="true"/>"/></td></tr>
<tr><td>国籍</td><td><select name="nationality"><logic:present name="adddata"><logic:notEmpty name="adddata" property="nationality_datadict"><logic:iterate id="o" name="adddata" property="nationality_datadict"><option value="${o.value}" ${o.value == adddata.nationality ? 'selected' : ''}>${o.label}</option></logic:iterate></logic:notEmpty></logic:present></select></td></tr>
<tr><td>籍贯</td><td><input type="text" name="nativePlace" value="<bean:write name="adddata" property="nativePlace" ignore="true"/>"/></td></tr>
<tr><td>婚姻</td><td><select name="married"><logic:present name="adddata"><logic:notEmpty name="adddata" property="married_datadict"><logic:iterate id="o" name="adddata" property="married_datadict"><option value="${o.value}" ${o.value == adddata.married ? 'selected' : ''}>${o.label}</option></logic:iterate></logic:notEmpty></logic:present></select></td></tr>
<tr><td>学历</td><td><select name="degree"><logic:present name="adddata"><logic:notEmpty name="adddata" property="degree_datadict"><logic:iterate id="o" name="adddata" property="degree_datadict"><option value="${o.value}" ${o.value == adddata.degree ? 'selected' : ''}>${o.label}</option></logic:iterate></logic:notEmpty></logic:present></select></td></tr>
<tr><td>毕业学校</td><td><input type="text" name="gradSchool" value="<bean:write name="adddata" property="gradSchool" ignore="true"/>"/></td></tr>
<tr><td>毕业时间</td><td><input type="text" name="gradTime" value="<bean:write name="adddata" property="gradTime" ignore="true"/>"/></td></tr>
<tr><td>专业</td><td><input type="text" name="specialty" value="<bean:write name="adddata" property="specialty" ignore="true"/>"/></td></tr>
<tr><td>职称</td><td><select name="techTitle"><logic:present name="adddata"><logic:notEmpty name="adddata" property="techTitle_datadict"><logic:iterate id="o" name="adddata" property="techTitle_datadict"><option value="${o.value}" ${o.value == adddata.techTitle ? 'selected' : ''}>${o.label}</option></logic:iterate></logic:notEmpty></logic:present></select></td></tr>
<tr><td>政治面貌</td><td><select name="politicalStatus"><logic:present name="adddata"><logic:notEmpty name="adddata" property="politicalStatus_datadict"><logic:iterate id="o" name="adddata" property="politicalStatus_datadict"><option value="${o.value}" ${o.value == adddata.politicalStatus ? 'selected' : ''}>${o.label}</option></logic:iterate></logic:notEmpty></logic:present></select></td></tr>
<tr><td>部门</td><td><select name="deptId"><logic:present name="adddata"><logic:notEmpty name="adddata" property="deptList"><logic:iterate id="o" name="adddata" property="deptList"><option value="${o.value}" ${o.value == adddata.deptId ? 'selected' : ''}>${o.label}</option></logic:iterate></logic:notEmpty></logic:present></select></td></tr>
<tr><td>入职时间</td><td><input type="text" name="joinTime" value="<bean:write name="adddata" property="joinTime" ignore="true"/>"/></td></tr>
<tr><td>合同日期</td><td><input type="text" name="contractTime" value="<bean:write name="adddata" property="contractTime" ignore="true"/>"/></td></tr>
<tr><td>电话</td><td><input type="text" name="phone" value="<bean:write name="adddata" property="phone" ignore="true"/>"/></td></tr>
<tr><td>移动电话</td><td><input type="text" name="mobilePhone" value="<bean:write name="adddata" property="mobilePhone" ignore="true"/>"/></td></tr>
<tr><td>电子邮箱</td><td><input type="text" name="email" value="<bean:write name="adddata" property="email" ignore="true"/>"/></td></tr>
<tr><td>地址</td><td><input type="text" name="address" value="<bean:write name="adddata" property="address" ignore="true"/>"/></td></tr>
<tr><td>身份证</td><td><input type="text" name="idCard" value="<bean:write name="adddata" property="idCard" ignore="true"/>"/></td></tr>
<tr><td>社保号</td><td><input type="text" name="socialNumber" value="<bean:write name="adddata" property="socialNumber" ignore="true"/>"/></td></tr>
<tr><td>户籍类型</td><td><select name="householdType"><logic:present name="adddata"><logic:notEmpty name="adddata" property="householdType_datadict"><logic:iterate id="o" name="adddata" property="householdType_datadict"><option value="${o.value}" ${o.value == adddata.householdType ? 'selected' : ''}>${o.label}</option></logic:iterate></logic:notEmpty></logic:present></select></td></tr>
<tr><td>户籍地址</td><td><input type="text" name="householdAddr" value="<bean:write name="adddata" property="householdAddr" ignore="true"/>"/></td></tr>
<tr><td>紧急联络人</td><td><input type="text" name="urgencyLinkMan" value="<bean:write name="adddata" property="urgencyLinkMan" ignore="true"/>"/></td></tr>
<tr><td>紧急联络人电话</td><td><input type="text" name="urgencyPhone" value="<bean:write name="adddata" property="urgencyPhone" ignore="true"/>"/></td></tr>
<tr><td>工资</td><td><input type="text" name="fixedWage" value="<bean:write name="adddata" property="fixedWage" ignore="true"/>"/></td></tr>
<tr><td>是否计件</td><td><input type="text" name="isByJob" value="<bean:write name="adddata" property="isByJob" ignore="true"/>"/></td></tr>
<tr><td>排序</td><td><input type="text" name="priority" value="<bean:write name="adddata" property="priority" ignore="true"/>"/></td></tr>
<tr><td>备注</td><td><input type="text" name="remark" value="<bean:write name="adddata" property="remark" ignore="true"/>"/></td></tr>
<tr><td>照片</td><td><input type="text" name="filePath" value="<bean:write name="adddata" property="filePath" ignore="true"/>"/></td></tr>
</table>
<input type="submit" value="保存"/>
</form>
</body>
</html>
