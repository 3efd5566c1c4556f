<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>员工档案</title></head>
<body>
<h3>员工档案</h3>
<p><a href="${pageContext.request.contextPath}/employee/employee.do?act=list">列表</a> <s:checkPower name="pagepower" act="add"><a href="${pageContext.request.contextPath}/employee/employee.do?act=add">新增</a></s:checkPower> <a href="${pageContext.request.contextPath}/employee/employee.do?act=find">查询</a></p>
<logic:present name="viewdata"><table border="1">
<tr><td>条码</td><td><bean:write name="viewdata" property="barcode"/></td></tr>
<tr><td>员工号</td><td><bean:write name="viewdata" property="number"/></td></tr>
<tr><td>员工</td><td><bean:write name="viewdata" property="employeeName"/></td></tr>
<tr><td>性别</td><td><bean:write name="viewdata" property="sexStr"/></td></tr>
<tr><td>生日</td><td><bean:write name="viewdata" property="birthday"/></td></tr>
<tr><td>国籍</td><td><bean:write name="viewdata" property="nationalityStr"/></td></tr>
<tr><td>籍贯</td><td><bean:write name="viewdata" property="nativePlace"/></td></tr>
<tr><td>婚姻状况</td><td><bean:write name="viewdata" property="marriedStr"/></td></tr>
<tr><td>学历</td><td><bean:write name="viewdata" property="degreeStr"/></td></tr>
<tr><td>毕业学校</td><td><bean:write name="viewdata" property="gradSchool"/></td></tr>
<tr><td>毕业时间</td><td><bean:write name="viewdata" property="gradTime"/></td></tr>
<tr><td>专业</td><td><bean:write name="viewdata" property="specialty"/></td></tr>
<tr><td>职称</td><td><bean:write name="viewdata" property="techTitleStr"/></td></tr>
<tr><td>政治面貌</td><td><bean:write name="viewdata" property="politicalStatusStr"/></td></tr>
<tr><td>部门</td><td><bean:write name="viewdata" property="deptName"/></td></tr>
<tr><td>入职时间</td><td><bean:write name="viewdata" property="joinTime"/></td></tr>
<tr><td>合同日期</td><td><bean:write name="viewdata" property="contractTime"/></td></tr>
<tr><td>电话</td><td><bean:write name="viewdata" property="phone"/></td></tr>
<tr><td>移动电话</td><td><bean:write name="viewdata" property="mobilePhone"/></td></tr>
<tr><td>电子邮箱</td><td><bean:write name="viewdata" property="email"/></td></tr>
<tr><td>地址</td><td><bean:write name="viewdata" property="address"/></td></tr>
<tr><td>身份证</td><td><bean:write name="viewdata" property="idCard"/></td></tr>
<tr><td>社保号</td><td><bean:write name="viewdata" property="socialNumber"/></td></tr>
<tr><td>户籍类型</td><td><bean:write name="viewdata" property="householdTypeStr"/></td></tr>
<tr><td>户籍地址</td><td><bean:write name="viewdata" property="householdAddr"/></td></tr>
<tr><td>紧急联络人</td><td><bean:write name="viewdata" property="urgencyLinkMan"/></td></tr>
<tr><td>紧急联络人电话</td><td><bean:write name="viewdata" property="urgencyPhone"/></td></tr>
<tr><td>工资</td><td><bean:write name="viewdata" property="fixedWage"/></td></tr>
<tr><td>是否计件</td><td><bean:write name="viewdata" property="isByJob"/></td></tr>
<tr><td>排序</td><td><bean:write name="viewdata" property="priority"/></td></tr>
<tr><td>备注</td><td><bean:write name="viewdata" property="remark"/></td></tr>
</table>
<p><s:checkPower name="pagepower" act="update"><a href="${pageContext.request.contextPath}/employee/employee.do?act=dimission&primarykey=${viewdata.employeeId}">离职</a> <a href="${pageContext.request.contextPath}/employee/employee.do?act=reRetain&primarykey=${viewdata.employeeId}">复职</a></s:checkPower></p>
</logic:present>
</body>
</html>
