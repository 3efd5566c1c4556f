<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>退货明细表</title></head>
<body>
<h3>退货明细表</h3>
<form action="${pageContext.request.contextPath}/report/untread/reportUntreadDetail.do" method="post">
<input type="hidden" name="act" value="list"/>
开始日期 <input type="text" name="startTime"/><br/>
结束日期 <input type="text" name="endTime"/><br/>
客户编号 <input type="text" name="clientId"/><br/>
地区 <input type="text" name="areaId"/><br/>
业务员 <input type="text" name="operationer"/><br/>
医生编号 <input type="text" name="doctorId" value="0"/><br/>
按医生小计 <select name="sortByDoctor"><option value="0">否</option><option value="1">是</option></select><br/>
<input type="submit" value="查询"/>
</form>
</body>
</html>
