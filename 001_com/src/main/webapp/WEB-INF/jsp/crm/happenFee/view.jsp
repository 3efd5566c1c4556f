<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>客户发生费用</title></head>
<body>
<h3>客户发生费用</h3>
<p><a href="${pageContext.request.contextPath}/crm/happenFee.do?act=list&clientId=${param.clientId}">列表</a> <s:checkPower name="pagepower" act="add"><a href="${pageContext.request.contextPath}/crm/happenFee.do?act=add&clientId=${param.clientId}">新增</a></s:checkPower></p>
<logic:present name="viewdata"><table border="1">
<tr><td>客户编号</td><td><bean:write name="viewdata" property="clientId"/></td></tr>
<tr><td>发生时间</td><td><bean:write name="viewdata" property="happenTime"/></td></tr>
<tr><td>发生对象</td><td><bean:write name="viewdata" property="happenObjectStr"/></td></tr>
<tr><td>费用类型</td><td><bean:write name="viewdata" property="feeTypeStr"/></td></tr>
<tr><td>金额</td><td><bean:write name="viewdata" property="money"/></td></tr>
<tr><td>地址</td><td><bean:write name="viewdata" property="addr"/></td></tr>
<tr><td>方式</td><td><bean:write name="viewdata" property="fashion"/></td></tr>
<tr><td>备注</td><td><bean:write name="viewdata" property="remark"/></td></tr>
</table>
</logic:present>
</body>
</html>
