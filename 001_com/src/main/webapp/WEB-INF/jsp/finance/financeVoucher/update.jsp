<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>修改凭证</title></head>
<body>
<h3>修改凭证</h3>
<form action="${pageContext.request.contextPath}/finance/financeVoucher.do" method="post">
<input type="hidden" name="act" value="postupdate"/>
<input type="hidden" name="primarykey" value="${updatedata.voucherId}"/>
<input type="hidden" name="voucherId" value="${updatedata.voucherId}"/>
<input type="hidden" name="inputMan" value="${updatedata.inputMan}"/>
凭证字 <select name="voucherWord">
<logic:iterate id="opt" name="updatedata" property="voucherWord_datadict"><option value="${opt.value}"${opt.value == updatedata.voucherWord ? ' selected="selected"' : ''}>${opt.label}</option></logic:iterate>
</select>
<table>
<tr><th>日期</th><td><input type="text" name="weaveDate" value="${updatedata.weaveDate}"/></td></tr>
<tr><th>附件数</th><td><input type="text" name="accNum" value="${updatedata.accNum}"/></td></tr>
</table>
提交审核 <select name="isSubmitAudit"><option value="false">否</option><option value="true">是</option></select>
<iframe src="${pageContext.request.contextPath}/finance/financeVoucher.do?act=detailList" width="100%" height="300"></iframe>
<input type="submit" value="保存"/>
</form>
</body>
</html>
