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
<input type="hidden" name="taskId" value="${param.taskId}"/>
<input type="hidden" name="primarykey" value="${param.primarykey}"/>
意见 <textarea name="auditContent"></textarea>
<input type="submit" value="审批"/>
</form>
</logic:present>
</body>
</html>
