<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>销售明细表</title></head>
<body>
<h3>销售明细表</h3>
<form action="${pageContext.request.contextPath}/report/sell/reportSellDetail.do" method="post">
<input type="hidden" name="act" value="list"/>
结款日期 <input type="text" name="dayTime" value="${maindata.startTime}"/><br/>
客户编号 <input type="text" name="clientId"/><br/>
地区 <input type="text" name="areaId"/><br/>
<input type="submit" value="查询"/>
</form>
<a href="${pageContext.request.contextPath}/report/sell/reportSellDetail.do?act=tofind">更多条件</a><br/>
<form action="${pageContext.request.contextPath}/report/sell/reportSellDetail.do" method="post">
<input type="hidden" name="act" value="changeInterval"/>
月份的日期范围（年-月） <input type="text" name="interval"/> <input type="submit" value="取日期范围"/>
</form>
</body>
</html>
