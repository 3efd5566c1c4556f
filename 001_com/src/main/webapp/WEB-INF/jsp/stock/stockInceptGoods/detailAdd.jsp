<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>采购收货添加明细</title></head>
<body>
<h3>采购收货添加明细</h3>
<form action="${pageContext.request.contextPath}/stock/stockInceptGoods.do" method="post"><input type="hidden" name="act" value="detailPostAdd"/>
<input type="hidden" name="inceptId" value="${adddata.inceptId}"/>
收货人 <input type="text" name="inceptMan" value="${adddata.stockMan}"/> ${adddata.stockManStr}<br/>
收货日期 <input type="text" name="inceptTime" value="${adddata.inputTime}"/><br/>
供应商代表 <input type="text" name="providerDelegate"/><br/>
<logic:present name="adddata"><logic:iterate id="g" name="adddata" property="goodsList">${g.materielName} (${g.needAmount} ${g.unit}) <input type="text" name="incept_${g.materielId}" value="0"/><br/></logic:iterate></logic:present>
<input type="submit" value="添加"/></form>
</body>
</html>
