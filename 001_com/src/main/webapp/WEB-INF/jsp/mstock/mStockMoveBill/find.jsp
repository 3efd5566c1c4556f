<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>移库单查询</title></head>
<body>
<h3>移库单查询</h3>
<form action="${pageContext.request.contextPath}/mstock/mStockMoveBill.do" method="get" onsubmit="for (var i = 0; i < this.elements.length; i++) if (this.elements[i].value == '') this.elements[i].disabled = true;"><input type="hidden" name="act" value="postfind"/>
glideNo <input type="text" name="glideNo"/><br/>
startTime <input type="text" name="startTime"/><br/>
endTime <input type="text" name="endTime"/><br/>
applyMan <input type="text" name="applyMan"/><br/>
reason <input type="text" name="reason"/><br/>
<input type="submit" value="查询"/></form>
</body>
</html>
