<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>物料领用表</title></head>
<body>
<%-- the lists hold months as yyyy-M; the defaults come as yyyy-MM: match them so the current month is chosen --%>
<% Object md = request.getAttribute("maindata");
   String[] ps = {"startMonth"};
   for (int k = 0; k < ps.length && md != null; k++) {
     Object v = org.apache.commons.beanutils.PropertyUtils.getProperty(md, ps[k]);
     pageContext.setAttribute("cur_" + ps[k], v == null ? "" : String.valueOf(v).replaceFirst("-0(\\d)$", "-$1"));
   } %>
<h3>物料领用表</h3>
<form action="${pageContext.request.contextPath}/report/stock/reportUseMateriel.do" method="post">
<input type="hidden" name="act" value="list"/>
起始月 <select name="startMonth">
<logic:iterate id="o" name="maindata" property="monthList"><option value="${o.value}" ${o.value == cur_startMonth ? 'selected' : ''}>${o.label}</option></logic:iterate><logic:empty name="maindata" property="monthList"><option value="${cur_startMonth}">${cur_startMonth}</option></logic:empty>
</select><br/>
仓库 <select name="storageId">
<logic:iterate id="o" name="maindata" property="storage_datadict"><option value="${o.value}">${o.label}</option></logic:iterate>
</select><br/>
物料编号 <input type="text" name="materielId"/><br/>
<input type="submit" value="查询"/>
</form>
</body>
</html>
