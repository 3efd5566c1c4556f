<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<% String u = request.getContextPath() + "/salary/salaryPayoff.do"; %>
<html>
<head><title>工资发放</title></head>
<body>
<h3>工资发放</h3>
<p><a href="<%=u%>?act=main">main</a> | <a href="<%=u%>?act=list">list</a> | <s:checkPower name="pagepower" act="add"><a href="<%=u%>?act=add">add</a></s:checkPower></p>
<form action="<%=u%>" method="post"><input type="hidden" name="act" value="postadd">
<table>
<tr><td>curFiscalYear</td><td><select name="curFiscalYear"><option value=""></option><logic:present name="adddata"><logic:iterate id="o" name="adddata" property="fiscalYearList"><option value="${o.value}"${o.value == adddata.curFiscalYear ? ' selected' : ''}>${o.label}</option></logic:iterate></logic:present></select></td></tr>
<tr><td>curInterval</td><td><select name="curInterval"><option value=""></option><logic:present name="adddata"><logic:iterate id="o" name="adddata" property="intervalList"><option value="${o.value}"${o.value == adddata.curInterval ? ' selected' : ''}>${o.label}</option></logic:iterate></logic:present></select></td></tr>
<tr><td>isCommission</td><td><input type="checkbox" name="isCommission" value="1" onclick="this.form.startMonth.disabled=this.form.endMonth.disabled=!this.checked"></td></tr>
<tr><td>startMonth</td><td><select name="startMonth" disabled><option value=""></option><logic:present name="adddata"><logic:iterate id="o" name="adddata" property="monthList"><option value="${o.value}"${o.value == adddata.startMonth ? ' selected' : ''}>${o.label}</option></logic:iterate></logic:present></select></td></tr>
<tr><td>endMonth</td><td><select name="endMonth" disabled><option value=""></option><logic:present name="adddata"><logic:iterate id="o" name="adddata" property="monthList"><option value="${o.value}"${o.value == adddata.endMonth ? ' selected' : ''}>${o.label}</option></logic:iterate></logic:present></select></td></tr>
</table>
<input type="submit" value="save"></form>
</body>
</html>
