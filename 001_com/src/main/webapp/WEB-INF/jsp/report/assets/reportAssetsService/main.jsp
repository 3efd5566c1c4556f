<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>资产维修表</title></head>
<body>
<h3>资产维修表</h3>
<form action="${pageContext.request.contextPath}/report/assets/reportAssetsService.do" method="post">
<input type="hidden" name="act" value="list"/>
年度 <select name="interval">
<logic:iterate id="o" name="maindata" property="intervalList"><option value="${o.value}" ${o.value == maindata.interval ? 'selected' : ''}>${o.label}</option></logic:iterate>
</select><br/>
开始日期 <input type="text" name="startTime" value="${maindata.startTime}"/><br/>
结束日期 <input type="text" name="endTime" value="${maindata.endTime}"/><br/>
<input type="submit" value="查询"/>
</form>
</body>
</html>
