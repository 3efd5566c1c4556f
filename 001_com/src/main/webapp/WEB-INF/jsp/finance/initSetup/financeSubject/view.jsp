<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>会计科目</title></head>
<body>
<h3>会计科目</h3>
<logic:present name="viewdata" scope="request">
<table border="1">
<tr><th>科目编号</th><td><bean:write name="viewdata" property="subNum" ignore="true"/></td></tr>
<tr><th>科目名称</th><td><bean:write name="viewdata" property="subName" ignore="true"/></td></tr>
<tr><th>余额方向</th><td><bean:write name="viewdata" property="direction" ignore="true"/></td></tr>
<tr><th>科目类型</th><td><bean:write name="viewdata" property="subType" ignore="true"/></td></tr>
<tr><th>出纳确认</th><td><bean:write name="viewdata" property="isCashierAffirm" ignore="true"/></td></tr>
<tr><th>备注</th><td><bean:write name="viewdata" property="remark" ignore="true"/></td></tr>
</table>
</logic:present>
<p><a href="${pageContext.request.contextPath}/finance/initSetup/financeSubject.do?act=list&subSort=${viewdata.subSort}">返回</a></p>
</body>
</html>
