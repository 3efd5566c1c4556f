<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>会计科目</title></head>
<body>
<h3>会计科目</h3>
<form action="${pageContext.request.contextPath}/finance/initSetup/financeSubject.do" method="post">
<input type="hidden" name="act" value="postupdate"/>
<input type="hidden" name="primarykey" value="${updatedata.subjectId}"/>
<input type="hidden" name="subjectId" value="${updatedata.subjectId}"/>
<input type="hidden" name="subSort" value="${updatedata.subSort}"/>
<input type="hidden" name="parentSub" value="${updatedata.parentSub}"/>
<table>
<tr><th>科目编号</th><td><input type="text" name="subNum" value="${updatedata.subNum}"/></td></tr>
<tr><th>科目名称</th><td><input type="text" name="subName" value="${updatedata.subName}"/></td></tr>
<tr><th>余额方向</th><td><input type="text" name="direction" value="${updatedata.direction}"/></td></tr>
<tr><th>科目类型</th><td><input type="text" name="subType" value="${updatedata.subType}"/></td></tr>
<tr><th>出纳确认</th><td><input type="text" name="isCashierAffirm" value="${updatedata.isCashierAffirm}"/></td></tr>
<tr><th>备注</th><td><input type="text" name="remark" value="${updatedata.remark}"/></td></tr>
</table>
<input type="submit" value="保存"/>
</form>
</body>
</html>
