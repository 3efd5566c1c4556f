<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>月销售汇总表</title></head>
<body>
<h3>月销售汇总表</h3>
<form action="${pageContext.request.contextPath}/report/sell/reportSellMonthTotal.do" method="post">
<input type="hidden" name="act" value="list"/>
起始月 <select name="startMonth">
<logic:iterate id="o" name="maindata" property="monthList"><option value="${o.value}" ${o.value == maindata.startMonth ? 'selected' : ''}>${o.label}</option></logic:iterate>
</select><br/>
终止月 <select name="endMonth">
<logic:iterate id="o" name="maindata" property="monthList"><option value="${o.value}" ${o.value == maindata.endMonth ? 'selected' : ''}>${o.label}</option></logic:iterate>
</select><br/>
地区 <select name="area"><option value=""></option>
<logic:iterate id="o" name="maindata" property="areaList"><option value="${o.value}">${o.label}</option></logic:iterate>
</select><br/>
时间类型 <select name="timeType"><option value="0">受理时间</option><option value="1">交货时间</option></select><br/>
<input type="submit" value="查询"/>
</form>
<a href="${pageContext.request.contextPath}/report/sell/reportSellMonthTotal.do?act=chartMain">图表</a><br/>
</body>
</html>
