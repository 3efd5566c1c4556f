<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>物料领用明细表</title></head>
<body>
<h3>物料领用明细表</h3>
<form action="${pageContext.request.contextPath}/report/work/reportWorkMaterielRec.do" method="post">
<input type="hidden" name="act" value="list"/>
开始日期 <input type="text" name="startTime" value="${maindata.startTime}"/><br/>
结束日期 <input type="text" name="endTime" value="${maindata.endTime}"/><br/>
用户编号 <input type="text" name="userId"/><br/>
物料编号 <input type="text" name="materielId"/><br/>
<input type="submit" value="查询"/>
</form>
</body>
</html>
