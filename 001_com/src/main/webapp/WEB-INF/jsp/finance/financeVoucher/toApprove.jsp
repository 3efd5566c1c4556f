<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>凭证审批</title></head>
<body>
<h3>凭证审批</h3>
<logic:present name="postApproveSuccess"><p>审批完成。</p>
</logic:present>
<logic:present name="taskdata">
<form action="${pageContext.request.contextPath}/finance/financeVoucher.do" method="post">
<input type="hidden" name="act" value="postApprove"/>
<input type="hidden" name="taskId" value="${taskdata.taskId}"/>
<input type="hidden" name="primarykey" value="${taskdata.auditId}"/>
${taskdata.title} ${taskdata.glideNo} ${taskdata.submitUserName}<br/>
<select name="type"><option value="pass">通过</option><option value="refuse">不通过</option></select>
意见 <textarea name="idea">${taskdata.idea}</textarea>
<input type="submit" value="审批"/>
</form>
<a href="${pageContext.request.contextPath}/finance/financeVoucher.do?act=rollback&taskId=${taskdata.taskId}&primarykey=${taskdata.auditId}">退回</a>
<a href="${pageContext.request.contextPath}/finance/financeVoucher.do?act=view&primarykey=${taskdata.auditId}">查看凭证</a>
</logic:present>
</body>
</html>
