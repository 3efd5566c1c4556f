<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>查询凭证</title></head>
<body>
<h3>查询凭证</h3>
<form action="${pageContext.request.contextPath}/finance/financeCashierAffirm.do" method="get" onsubmit="for (var i = 0; i < this.elements.length; i++) if (this.elements[i].value == '') this.elements[i].disabled = true;">
<input type="hidden" name="act" value="postfind"/>
凭证字 <select name="voucherWord"><option value="">全部</option><logic:present name="finddata"><logic:iterate id="opt" name="finddata" property="voucherWord_datadict"><option value="${opt.value}">${opt.label}</option></logic:iterate></logic:present></select>
<table>
<tr><th>凭证号</th><td><input type="text" name="voucherGlideNo"/></td></tr>
<tr><th>号码</th><td><input type="text" name="voucherNum"/></td></tr>
<tr><th>日期从</th><td><input type="text" name="weaveDate_start"/> 到 <input type="text" name="weaveDate_end"/></td></tr>
<tr><th>录入时间从</th><td><input type="text" name="inputTime_start"/> 到 <input type="text" name="inputTime_end"/></td></tr>
<tr><th>是否过账</th><td><select name="isPost"><option value="">全部</option><option value="0">否</option><option value="1">是</option></select></td></tr>
</table>
<input type="submit" value="查询"/>
</form>
</body>
</html>
