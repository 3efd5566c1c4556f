<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>物料出库表</title></head>
<body>
<h3>物料出库表</h3>
<form action="${pageContext.request.contextPath}/report/stock/reportOutMateriel.do" method="post">
<input type="hidden" name="act" value="list"/>
开始日期 <input type="text" name="startTime" value="${maindata.startTime}"/><br/>
物料编号 <input type="text" name="materielId"/><br/>
<input type="submit" value="查询"/>
</form>
</body>
</html>
