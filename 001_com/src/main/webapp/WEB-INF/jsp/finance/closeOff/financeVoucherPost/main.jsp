<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>凭证过账</title></head>
<body>
<h3>凭证过账</h3>
<form action="${pageContext.request.contextPath}/finance/closeOff/financeVoucherPost.do" method="post">
<input type="hidden" name="act" value="postadd"/>
<p><input type="radio" name="select" value="1" checked="checked"/> 按期间：
年度 <select name="curFiscalYear"><logic:present name="setForm" property="fiscalYearList"><logic:iterate id="y" name="setForm" property="fiscalYearList"><option value="${y.value}"${y.value == setForm.curFiscalYear ? ' selected="selected"' : ''}>${y.label}</option></logic:iterate></logic:present></select>
期间 <input type="text" name="curInterval" value="${setForm.curInterval}"/></p>
<p><input type="radio" name="select" value="2"/> 按日期：
<input type="text" name="curIntervalStartTime" value="${setForm.curIntervalStartTime}"/> 到 <input type="text" name="curIntervalEndTime" value="${setForm.curIntervalEndTime}"/></p>
<s:checkPower name="pagepower" act="update"><input type="submit" value="过账"/></s:checkPower>
</form>
</body>
</html>
