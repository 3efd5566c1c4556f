<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>物料入库明细表</title></head>
<body>
<%-- the lists hold months as yyyy-M; the defaults come as yyyy-MM: match them so the current month is chosen --%>
<% Object md = request.getAttribute("maindata");
   String[] ps = {"interval"};
   for (int k = 0; k < ps.length && md != null; k++) {
     Object v = org.apache.commons.beanutils.PropertyUtils.getProperty(md, ps[k]);
     pageContext.setAttribute("cur_" + ps[k], v == null ? "" : String.valueOf(v).replaceFirst("-0(\\d)$", "-$1"));
   } %>
<%-- the database takes a date only as yyyy-MM-dd (2026-03-01, not 2026-3-1): the defaults and the month choice are sent padded --%>
<% String[] ds = {"startTime", "endTime"};
   for (int k = 0; k < ds.length && md != null; k++) {
     Object v = org.apache.commons.beanutils.PropertyUtils.getProperty(md, ds[k]);
     String[] p = v == null ? new String[0] : String.valueOf(v).split("-");
     pageContext.setAttribute("cur_" + ds[k], p.length == 3 ? p[0] + (p[1].length() < 2 ? "-0" : "-") + p[1] + (p[2].length() < 2 ? "-0" : "-") + p[2] : (v == null ? "" : String.valueOf(v)));
   } %>
<h3>物料入库明细表</h3>
<form action="${pageContext.request.contextPath}/report/stock/reportMaterielInDetail.do" method="post">
<input type="hidden" name="act" value="list"/>
区间 <select name="interval" onchange="changeInterval(this.value)">
<logic:iterate id="o" name="maindata" property="intervalList"><option value="${o.value}" ${o.value == cur_interval ? 'selected' : ''}>${o.label}</option></logic:iterate><logic:empty name="maindata" property="intervalList"><option value="${cur_interval}">${cur_interval}</option></logic:empty>
</select><br/>
开始日期 <input type="text" name="startTime" value="${cur_startTime}"/><br/>
结束日期 <input type="text" name="endTime" value="${cur_endTime}"/><br/>
仓库 <select name="storageId">
<logic:iterate id="o" name="maindata" property="storage_datadict"><option value="${o.value}">${o.label}</option></logic:iterate>
</select><br/>
物料编号 <input type="text" name="materielId"/><br/>
<script type="text/javascript">
function pad(d) {
	var p = d.split("-");
	return p[0] + "-" + (p[1].length < 2 ? "0" : "") + p[1] + "-" + (p[2].length < 2 ? "0" : "") + p[2];
}
function changeInterval(v) {
	// this screen's action answers no changeInterval: the month's first and last day are worked out here
	var p = v.split("-");
	var f = document.forms[0];
	f.startTime.value = pad(v + "-1");
	f.endTime.value = pad(v + "-" + new Date(p[0], p[1], 0).getDate());
}
</script>
<input type="submit" value="查询"/>
</form>
</body>
</html>
