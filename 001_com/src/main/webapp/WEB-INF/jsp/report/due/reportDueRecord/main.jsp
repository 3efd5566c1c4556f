<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>应付记录表</title></head>
<body>
<h3>应付记录表</h3>
<form action="${pageContext.request.contextPath}/report/due/reportDueRecord.do" method="post">
<input type="hidden" name="act" value="list"/>
起始月 <select name="startMonth">
<logic:iterate id="o" name="maindata" property="monthList"><option value="${o.value}" ${o.value == maindata.startMonth ? 'selected' : ''}>${o.label}</option></logic:iterate>
</select><br/>
供应商编号 <input type="text" name="providerId"/><br/>
付款状态 <select name="payState"><option value="">全部</option><option value="1">未付</option><option value="2">已付</option></select><br/>
<input type="submit" value="查询"/>
</form>
</body>
</html>
