<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>应付款</title></head>
<body>
<h3>应付款</h3>
<p><a href="${pageContext.request.contextPath}/due/dueRecord.do?act=list">列表</a> <s:checkPower name="pagepower" act="add"><a href="${pageContext.request.contextPath}/due/dueRecord.do?act=add">新增</a></s:checkPower> <a href="${pageContext.request.contextPath}/due/dueRecord.do?act=find">查询</a></p>
<logic:present name="viewdata"><table border="1">
<tr><td>编号</td><td><bean:write name="viewdata" property="glideNo"/></td></tr>
<tr><td>单据类型</td><td><bean:write name="viewdata" property="billTypeStr"/></td></tr>
<tr><td>供应商</td><td><bean:write name="viewdata" property="providerName"/></td></tr>
<tr><td>应付金额</td><td><bean:write name="viewdata" property="allPay"/></td></tr>
<tr><td>已付金额</td><td><bean:write name="viewdata" property="payedMoney"/></td></tr>
<tr><td>实付金额</td><td><bean:write name="viewdata" property="realPayedMoney"/></td></tr>
<tr><td>未付金额</td><td><bean:write name="viewdata" property="notPayedMoney"/></td></tr>
<tr><td>付款状态</td><td><bean:write name="viewdata" property="payStateStr"/></td></tr>
<tr><td>负责人</td><td><bean:write name="viewdata" property="responsiblerName"/></td></tr>
<tr><td>单据日期</td><td><bean:write name="viewdata" property="billTime"/></td></tr>
<tr><td>备注</td><td><bean:write name="viewdata" property="billRemark"/></td></tr>
<tr><td>录入人</td><td><bean:write name="viewdata" property="inputMan"/></td></tr>
<tr><td>录入时间</td><td><bean:write name="viewdata" property="inputTime"/></td></tr>
</table>
<p><a href="${pageContext.request.contextPath}/due/duePayList.do?act=toPay&primarykey=${viewdata.recordId}">付款</a></p>
</logic:present>
</body>
</html>
