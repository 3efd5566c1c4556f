<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>物料出库表</title></head>
<body>
<h3>物料出库表</h3>
<form action="${pageContext.request.contextPath}/report/stock/reportOutMateriel.do" method="post">
<input type="hidden" name="act" value="list"/>
<%-- the report runs for one month (yyyy-M), read from startTime; the default comes as yyyy-MM --%>
<% Object md = request.getAttribute("maindata");
   Object v = md == null ? null : org.apache.commons.beanutils.PropertyUtils.getProperty(md, "startTime");
   pageContext.setAttribute("cur_startTime", v == null ? "" : String.valueOf(v).replaceFirst("-0(\\d)$", "-$1")); %>
月份 <select name="startTime">
<logic:iterate id="o" name="maindata" property="intervalList"><option value="${o.value}" ${o.value == cur_startTime ? 'selected' : ''}>${o.label}</option></logic:iterate><logic:empty name="maindata" property="intervalList"><option value="${cur_startTime}">${cur_startTime}</option></logic:empty>
</select><br/>
物料编号 <input type="text" name="materielId"/><br/>
<input type="submit" value="查询"/>
</form>
</body>
</html>
