<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>资产信息表</title></head>
<body>
<h3>资产信息表</h3>
<form action="${pageContext.request.contextPath}/report/assets/reportAssetsInfo.do" method="post">
<input type="hidden" name="act" value="list"/>
开始日期 <input type="text" name="startTime" value="${maindata.startTime}"/><br/>
结束日期 <input type="text" name="endTime" value="${maindata.endTime}"/><br/>
部门 <select name="deptId">
<logic:iterate id="o" name="maindata" property="deptList"><option value="${o.value}">${o.label}</option></logic:iterate>
</select><br/>
<input type="submit" value="查询"/>
</form>
</body>
</html>
