<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>采购付款查看</title></head>
<body>
<h3>采购付款查看</h3>
<logic:present name="viewdata">
providerId: ${viewdata.providerId}<br/>
providerName: ${viewdata.providerName}<br/>
payState: ${viewdata.payState}<br/>
payStateStr: ${viewdata.payStateStr}<br/>
allPay: ${viewdata.allPay}<br/>
alreadyPay: ${viewdata.alreadyPay}<br/>
needPay: ${viewdata.needPay}<br/>
applyGlideNo: ${viewdata.applyGlideNo}<br/>
applyBillId: ${viewdata.applyBillId}<br/>
billName: ${viewdata.billName}<br/>
payId: ${viewdata.payId}<br/>
</logic:present>
<h4>付款记录</h4>
<form action="${pageContext.request.contextPath}/stock/stockPayment.do" method="post"><input type="hidden" name="act" value="detailDel"/><input type="hidden" name="primarykey" value="${viewdata.payId}"/>
<table border="1"><tr><th></th><th>payManStr</th><th>payMoney</th><th>payTime</th><th>isBefore</th><th></th></tr>
<logic:present name="viewdata"><logic:iterate id="r" name="viewdata" property="listForm"><tr><td><input type="checkbox" name="detailPrimarykey" value="${r.listId}"/></td><td>${r.payManStr}</td><td>${r.payMoney}</td><td>${r.payTime}</td><td>${r.isBefore}</td><td><a href="${pageContext.request.contextPath}/stock/stockPayment.do?act=detailView&primarykey=${r.listId}">查看</a> <a href="${pageContext.request.contextPath}/stock/stockPayment.do?act=detailUpdate&primarykey=${r.listId}">修改</a></td></tr></logic:iterate></logic:present></table>
<input type="submit" value="删除付款"/></form>
<a href="${pageContext.request.contextPath}/stock/stockPayment.do?act=detailAdd&payId=${viewdata.payId}&needPay=${viewdata.needPay}">付款</a>
<p><s:checkPower name="pagepower" act="update"><a href="${pageContext.request.contextPath}/stock/stockPayment.do?act=update&primarykey=${viewdata.payId}">修改</a></s:checkPower> | <s:checkPower name="pagepower" act="del"><a href="${pageContext.request.contextPath}/stock/stockPayment.do?act=del&primarykey=${viewdata.payId}">删除</a></s:checkPower> | <a href="${pageContext.request.contextPath}/stock/stockPayment.do?act=print&primarykey=${viewdata.payId}">打印</a> | <a href="${pageContext.request.contextPath}/stock/stockPayment.do?act=return">返回</a></p>
</body>
</html>
