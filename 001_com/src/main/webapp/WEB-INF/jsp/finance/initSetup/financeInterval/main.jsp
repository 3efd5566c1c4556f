<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>会计期间</title></head>
<body>
<h3>会计期间</h3>
<form action="${pageContext.request.contextPath}/finance/initSetup/financeInterval.do" method="post" target="listFrame">
<input type="hidden" name="act" value="list"/>
会计年度 <select name="fiscalYear">
<logic:present name="fiscalYearList"><logic:iterate id="y" name="fiscalYearList"><option value="${y.value}">${y.label}</option></logic:iterate></logic:present>
</select>
<input type="submit" value="查看期间"/>
</form>
<s:checkPower name="pagepower" act="add"><form action="${pageContext.request.contextPath}/finance/initSetup/financeInterval.do" method="post" target="listFrame">
<input type="hidden" name="act" value="postadd"/>
新建会计年度 <input type="text" name="fiscalYear" value="${mainForm.fiscalYear}"/>
<input type="submit" value="生成期间"/>
</form></s:checkPower>
<s:checkPower name="pagepower" act="del"><form action="${pageContext.request.contextPath}/finance/initSetup/financeInterval.do" method="post" target="listFrame">
<input type="hidden" name="act" value="delInterval"/>
删除会计年度 <input type="text" name="fiscalYear" value="${mainForm.fiscalYear}"/>
<input type="submit" value="删除"/>
</form></s:checkPower>
<p><a href="${pageContext.request.contextPath}/finance/initSetup/financeInterval.do?act=toSetStart" target="listFrame">设置启用期间</a></p>
<iframe name="listFrame" src="${pageContext.request.contextPath}/finance/initSetup/financeInterval.do?act=list&fiscalYear=${mainForm.fiscalYear}" width="100%" height="400"></iframe>
</body>
</html>
