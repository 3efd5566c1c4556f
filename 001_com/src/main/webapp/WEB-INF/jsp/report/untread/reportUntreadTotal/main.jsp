<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>退货汇总表</title></head>
<body>
<h3>退货汇总表</h3>
<form action="${pageContext.request.contextPath}/report/untread/reportUntreadTotal.do" method="post">
<input type="hidden" name="act" value="list"/>
区间 <select name="interval" onchange="changeInterval(this.value)">
<logic:iterate id="o" name="maindata" property="intervalList"><option value="${o.value}" ${o.value == maindata.interval ? 'selected' : ''}>${o.label}</option></logic:iterate>
</select><br/>
开始日期 <input type="text" name="startTime" value="${maindata.startTime}"/><br/>
结束日期 <input type="text" name="endTime" value="${maindata.endTime}"/><br/>
地区 <select name="area"><option value=""></option>
<logic:present name="maindata" property="areaList"><logic:iterate id="o" name="maindata" property="areaList"><option value="${o.value}">${o.label}</option></logic:iterate></logic:present>
</select><br/>
<script type="text/javascript">
function changeInterval(v) {
	var x = window.XMLHttpRequest ? new XMLHttpRequest() : new ActiveXObject("Microsoft.XMLHTTP");
	x.open("GET", "${pageContext.request.contextPath}/report/untread/reportUntreadTotal.do?act=changeInterval&interval=" + v, false);
	x.send(null);
	var t = x.responseText.split(":");
	var f = document.forms[0];
	f.startTime.value = t[0];
	f.endTime.value = t[1];
}
</script>
<input type="submit" value="查询"/>
</form>
</body>
</html>
