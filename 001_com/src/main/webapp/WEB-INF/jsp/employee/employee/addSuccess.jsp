<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>员工档案</title></head>
<body>
<h3>员工档案</h3>
<p>保存成功。</p>
<p><a href="${pageContext.request.contextPath}/employee/employee.do?act=list">列表</a> <s:checkPower name="pagepower" act="add"><a href="${pageContext.request.contextPath}/employee/employee.do?act=add">新增</a></s:checkPower> <a href="${pageContext.request.contextPath}/employee/employee.do?act=find">查询</a></p>
</body>
</html>
