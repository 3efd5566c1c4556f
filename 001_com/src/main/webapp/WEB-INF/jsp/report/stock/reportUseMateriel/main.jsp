<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>物料领用表</title></head>
<body>
<h3>物料领用表</h3>
<form action="${pageContext.request.contextPath}/report/stock/reportUseMateriel.do" method="post">
<input type="hidden" name="act" value="list"/>
起始月 <select name="startMonth">
<logic:iterate id="o" name="maindata" property="monthList"><option value="${o.value}" ${o.value == maindata.startMonth ? 'selected' : ''}>${o.label}</option></logic:iterate>
</select><br/>
仓库 <select name="storageId"><option value=""></option>
<logic:iterate id="o" name="maindata" property="storage_datadict"><option value="${o.value}">${o.label}</option></logic:iterate>
</select><br/>
物料编号 <input type="text" name="materielId"/><br/>
<input type="submit" value="查询"/>
</form>
</body>
</html>
