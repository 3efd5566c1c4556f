<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>凭证</title></head>
<body>
<h3>凭证</h3>
<logic:present name="viewdata" scope="request">
<table border="1">
<tr><th>凭证号</th><td><bean:write name="viewdata" property="voucherGlideNo" ignore="true"/></td></tr>
<tr><th>凭证字</th><td><bean:write name="viewdata" property="voucherWordName" ignore="true"/></td></tr>
<tr><th>号码</th><td><bean:write name="viewdata" property="voucherNum" ignore="true"/></td></tr>
<tr><th>日期</th><td><bean:write name="viewdata" property="weaveDate" ignore="true"/></td></tr>
<tr><th>借方合计</th><td><bean:write name="viewdata" property="debitAll" ignore="true"/></td></tr>
<tr><th>贷方合计</th><td><bean:write name="viewdata" property="creditAll" ignore="true"/></td></tr>
<tr><th>录入人</th><td><bean:write name="viewdata" property="inputManStr" ignore="true"/></td></tr>
<tr><th>状态</th><td><bean:write name="viewdata" property="flowStateStr" ignore="true"/></td></tr>
<tr><th>附件数</th><td><bean:write name="viewdata" property="accNum" ignore="true"/></td></tr>
<tr><th>审核人</th><td><bean:write name="viewdata" property="auditManStr" ignore="true"/></td></tr>
<tr><th>出纳</th><td><bean:write name="viewdata" property="cashierName" ignore="true"/></td></tr>
<tr><th>记账人</th><td><bean:write name="viewdata" property="postManStr" ignore="true"/></td></tr>
</table>
</logic:present>
<iframe src="${pageContext.request.contextPath}/finance/financeVoucher.do?act=detailListView" width="100%" height="300"></iframe>
<logic:present name="taskdata">待办: ${taskdata.title} <a href="${pageContext.request.contextPath}/finance/financeVoucher.do?act=toApprove&taskId=${taskdata.taskId}&auditId=${viewdata.voucherId}">审批</a></logic:present>
<p><logic:equal name="viewdata" property="flowState" value="0"><s:checkPower name="pagepower" act="update"><a href="${pageContext.request.contextPath}/finance/financeVoucher.do?act=submitAudit&primarykey=${viewdata.voucherId}">提交审核</a></s:checkPower></logic:equal> <a href="${pageContext.request.contextPath}/pdf?export=com.solravex.erp.pdf.finance.VoucherPdf&primarykey=${viewdata.voucherId}" target="_blank">打印</a> <a href="${pageContext.request.contextPath}/finance/financeVoucher.do?act=list">返回列表</a></p>
</body>
</html>
