<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>结转分录</title></head>
<body>
<h3>结转分录</h3>
<form action="${pageContext.request.contextPath}/finance/closeOff/financeForward.do" method="post">
<input type="hidden" name="act" value="detailPostUpdate"/>
<input type="hidden" name="primarykey" value="${iteratorId}"/>
<table>
<tr><th>摘要</th><td><input type="text" name="summary" value="${updatedata.summary}"/></td></tr>
<tr><th>科目编号</th><td><input type="text" name="subjectId" value="${updatedata.subjectId}"/></td></tr>
<tr><th>科目名称</th><td><input type="text" name="subjectName" value="${updatedata.subjectName}"/></td></tr>
<tr><th>借方</th><td><input type="text" name="debitMoney" value="${updatedata.debitMoney}"/></td></tr>
<tr><th>贷方</th><td><input type="text" name="creditMoney" value="${updatedata.creditMoney}"/></td></tr>
</table>
<input type="submit" value="保存"/>
</form>
</body>
</html>
