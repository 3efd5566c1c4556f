<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>客户回访记录</title></head>
<body>
<h3>客户回访记录</h3>
<p><a href="${pageContext.request.contextPath}/crm/clientCallBackRecord.do?act=list">列表</a> <s:checkPower name="pagepower" act="add"><a href="${pageContext.request.contextPath}/crm/clientCallBackRecord.do?act=add">新增</a></s:checkPower> <a href="${pageContext.request.contextPath}/crm/clientCallBackRecord.do?act=find">查询</a></p>
<logic:present name="viewdata"><table border="1">
<tr><td>客户</td><td><bean:write name="viewdata" property="clientName"/></td></tr>
<tr><td>联系人</td><td><bean:write name="viewdata" property="doctorName"/></td></tr>
<tr><td>部门</td><td><bean:write name="viewdata" property="deptName"/></td></tr>
<tr><td>员工</td><td><bean:write name="viewdata" property="employeeName"/></td></tr>
<tr><td>回访时间</td><td><bean:write name="viewdata" property="callBackTime"/></td></tr>
<tr><td>内容</td><td><bean:write name="viewdata" property="content"/></td></tr>
<tr><td>结果</td><td><bean:write name="viewdata" property="result"/></td></tr>
<tr><td>客户编号</td><td><bean:write name="viewdata" property="clientId"/></td></tr>
<tr><td>联系人</td><td><bean:write name="viewdata" property="doctorId"/></td></tr>
<tr><td>部门</td><td><bean:write name="viewdata" property="deptId"/></td></tr>
<tr><td>员工</td><td><bean:write name="viewdata" property="employeeId"/></td></tr>
</table>
</logic:present>
</body>
</html>
