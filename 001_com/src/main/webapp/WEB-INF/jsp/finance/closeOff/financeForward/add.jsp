<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>结转凭证</title></head>
<body>
<h3>结转凭证</h3>
<form action="${pageContext.request.contextPath}/finance/closeOff/financeForward.do" method="post">
<input type="hidden" name="act" value="postadd"/>
<input type="hidden" name="inputMan" value="${adddata.inputMan}"/>
凭证字 <select name="voucherWord">
<logic:iterate id="opt" name="adddata" property="voucherWord_datadict"><option value="${opt.value}"${opt.value == adddata.voucherWord ? ' selected="selected"' : ''}>${opt.label}</option></logic:iterate>
</select>
<table>
<tr><th>日期</th><td><input type="text" name="weaveDate" value="${adddata.weaveDate}"/></td></tr>
<tr><th>附件数</th><td><input type="text" name="accNum" value="${adddata.accNum}"/></td></tr>
</table>
提交审核 <select name="isSubmitAudit"><option value="false">否</option><option value="true">是</option></select>
<iframe src="${pageContext.request.contextPath}/finance/closeOff/financeForward.do?act=detailList" width="100%" height="300"></iframe>
<input type="submit" value="保存"/>
</form>
<p><a href="${pageContext.request.contextPath}/finance/closeOff/financeForward.do?act=detailListView">查看分录（只读）</a></p>
</body>
</html>
