<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>材料出库单审批</title></head>
<body>
<h3>材料出库单审批</h3>
<logic:present name="postApproveSuccess"><p>审批完成</p></logic:present>
<logic:present name="taskdata">${taskdata.title} ${taskdata.glideNo} ${taskdata.submitUserName} ${taskdata.stateStr}<br/>
<form action="${pageContext.request.contextPath}/mstock/mStockOutBill.do" method="post"><input type="hidden" name="act" value="postApprove"/><input type="hidden" name="taskId" value="${taskdata.taskId}"/>
<select name="type"><option value="pass">通过</option><option value="refuse">不通过</option></select> 意见 <input type="text" name="idea" value="${taskdata.idea}"/>
<input type="submit" value="提交"/></form>
<a href="${pageContext.request.contextPath}/mstock/mStockOutBill.do?act=rollback&taskId=${taskdata.taskId}&primarykey=${taskdata.auditId}">退回</a>
<a href="${pageContext.request.contextPath}/mstock/mStockOutBill.do?act=view&primarykey=${taskdata.auditId}">查看单据</a>
</logic:present>
</body>
</html>
