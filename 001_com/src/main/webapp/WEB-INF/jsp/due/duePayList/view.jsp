<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>付款记录</title></head>
<body>
<h3>付款记录</h3>
<p><a href="${pageContext.request.contextPath}/due/duePayList.do?act=list">列表</a> <a href="${pageContext.request.contextPath}/due/duePayList.do?act=find">查询</a></p>
<logic:present name="viewdata"><table border="1">
<tr><td>编号</td><td><bean:write name="viewdata" property="glideNo"/></td></tr>
<tr><td>供应商</td><td><bean:write name="viewdata" property="providerName"/></td></tr>
<tr><td>付款人</td><td><bean:write name="viewdata" property="payManStr"/></td></tr>
<tr><td>付款时间</td><td><bean:write name="viewdata" property="payTime"/></td></tr>
<tr><td>付款金额</td><td><bean:write name="viewdata" property="payMoney"/></td></tr>
<tr><td>实付金额</td><td><bean:write name="viewdata" property="realPayMoney"/></td></tr>
<tr><td>付款方式</td><td><bean:write name="viewdata" property="paymentModeStr"/></td></tr>
<tr><td>录单人</td><td><bean:write name="viewdata" property="inputManStr"/></td></tr>
<tr><td>录入时间</td><td><bean:write name="viewdata" property="inputTime"/></td></tr>
</table>
</logic:present>
</body>
</html>
