<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>采购收货查看</title></head>
<body>
<h3>采购收货查看</h3>
<logic:present name="viewdata">
applyBillId: ${viewdata.applyBillId}<br/>
applyGlideNo: ${viewdata.applyGlideNo}<br/>
billName: ${viewdata.billName}<br/>
inceptId: ${viewdata.inceptId}<br/>
inceptState: ${viewdata.inceptState}<br/>
inceptStateStr: ${viewdata.inceptStateStr}<br/>
inputTime: ${viewdata.inputTime}<br/>
orderTime: ${viewdata.orderTime}<br/>
providerId: ${viewdata.providerId}<br/>
providerName: ${viewdata.providerName}<br/>
stockMan: ${viewdata.stockMan}<br/>
stockManStr: ${viewdata.stockManStr}<br/>
</logic:present>
<h4>物品</h4>
<table border="1"><tr><th>materielGlideNo</th><th>materielName</th><th>unit</th><th>amount</th><th>inceptAmount</th><th>needAmount</th></tr>
<logic:present name="viewdata"><logic:iterate id="g" name="viewdata" property="goodsList"><tr><td>${g.materielGlideNo}</td><td>${g.materielName}</td><td>${g.unit}</td><td>${g.amount}</td><td>${g.inceptAmount}</td><td>${g.needAmount}</td><td><a href="${pageContext.request.contextPath}/stock/stockInceptGoods.do?act=detailView&primarykey=${g.listId}">查看</a> <a href="${pageContext.request.contextPath}/stock/stockInceptGoods.do?act=detailUpdate&primarykey=${g.listId}">修改</a></td></tr></logic:iterate></logic:present></table>
<a href="${pageContext.request.contextPath}/stock/stockInceptGoods.do?act=detailAdd&primarykey=${viewdata.inceptId}">收货</a> | <a href="${pageContext.request.contextPath}/stock/stockInceptGoods.do?act=detailList&primarykey=${viewdata.inceptId}">收货记录</a> | <a href="${pageContext.request.contextPath}/stock/stockInceptGoods.do?act=inStorage&inceptId=${viewdata.inceptId}">入库</a>
<p><s:checkPower name="pagepower" act="update"><a href="${pageContext.request.contextPath}/stock/stockInceptGoods.do?act=update&primarykey=${viewdata.inceptId}">修改</a></s:checkPower> | <s:checkPower name="pagepower" act="del"><a href="${pageContext.request.contextPath}/stock/stockInceptGoods.do?act=del&primarykey=${viewdata.inceptId}">删除</a></s:checkPower> | <a href="${pageContext.request.contextPath}/stock/stockInceptGoods.do?act=print&primarykey=${viewdata.inceptId}">打印</a> | <a href="${pageContext.request.contextPath}/stock/stockInceptGoods.do?act=return">返回</a></p>
</body>
</html>
