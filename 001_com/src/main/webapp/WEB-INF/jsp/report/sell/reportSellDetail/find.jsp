<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>销售明细表</title></head>
<body>
<h3>销售明细表</h3>
<form action="${pageContext.request.contextPath}/report/sell/reportSellDetail.do" method="post">
<input type="hidden" name="act" value="list"/>
结款日期 <input type="text" name="dayTime"/><br/>
客户编号 <input type="text" name="clientId"/><br/>
地区 <input type="text" name="areaId"/><br/>
受理时间从 <input type="text" name="acceptTime_start"/><br/>
受理时间到 <input type="text" name="acceptTime_end"/><br/>
要求交货从 <input type="text" name="requestDeliverTime_start"/><br/>
要求交货到 <input type="text" name="requestDeliverTime_end"/><br/>
寄出日期从 <input type="text" name="sendTime_start"/><br/>
寄出日期到 <input type="text" name="sendTime_end"/><br/>
业务员 <input type="text" name="operationer"/><br/>
医生编号 <input type="text" name="doctorId" value="0"/><br/>
是否寄出 <select name="isSended"><option value="">全部</option><option value="1">未寄出</option><option value="2">已寄出</option></select><br/>
产品属性 <input type="text" name="productProperty"/><br/>
是否加急 <select name="isUrgent"><option value="">全部</option><option value="0">否</option><option value="1">是</option></select><br/>
类型 <select name="isReturn"><option value="">全部</option><option value="0">否</option><option value="1">是</option></select><br/>
按医生小计 <select name="sortByDoctor"><option value="0">否</option><option value="1">是</option></select><br/>
<input type="submit" value="查询"/>
</form>
</body>
</html>
