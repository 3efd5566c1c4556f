<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>客户信息</title></head>
<body>
<h3>客户信息</h3>
<p><a href="${pageContext.request.contextPath}/crm/clientInfo.do?act=list">列表</a> <s:checkPower name="pagepower" act="add"><a href="${pageContext.request.contextPath}/crm/clientInfo.do?act=add">新增</a></s:checkPower> <a href="${pageContext.request.contextPath}/crm/clientInfo.do?act=find">查询</a></p>
<logic:present name="viewdata"><table border="1">
<tr><td>编号</td><td><bean:write name="viewdata" property="glideNo"/></td></tr>
<tr><td>客户名称</td><td><bean:write name="viewdata" property="fullName"/></td></tr>
<tr><td>地区</td><td><bean:write name="viewdata" property="areaStr"/></td></tr>
<tr><td>地址</td><td><bean:write name="viewdata" property="addr"/></td></tr>
<tr><td>邮编</td><td><bean:write name="viewdata" property="postalcode"/></td></tr>
<tr><td>电话</td><td><bean:write name="viewdata" property="phone"/></td></tr>
<tr><td>传真</td><td><bean:write name="viewdata" property="fax"/></td></tr>
<tr><td>电子邮箱</td><td><bean:write name="viewdata" property="email"/></td></tr>
<tr><td>网址</td><td><bean:write name="viewdata" property="webUrl"/></td></tr>
<tr><td>经营范围</td><td><bean:write name="viewdata" property="dealIn"/></td></tr>
<tr><td>结算方式</td><td><bean:write name="viewdata" property="reckoningTypeStr"/></td></tr>
<tr><td>客户等级</td><td><bean:write name="viewdata" property="clientGradeStr"/></td></tr>
<tr><td>币种</td><td><bean:write name="viewdata" property="currencyStr"/></td></tr>
<tr><td>是否共享</td><td><bean:write name="viewdata" property="isShare"/></td></tr>
<tr><td>是否显示金额</td><td><bean:write name="viewdata" property="isShowMoney"/></td></tr>
<tr><td>是否代理</td><td><bean:write name="viewdata" property="isAgent"/></td></tr>
<tr><td>归属人</td><td><bean:write name="viewdata" property="operationerName"/></td></tr>
<tr><td>助记码</td><td><bean:write name="viewdata" property="quickWord"/></td></tr>
<tr><td>送货单类型</td><td><bean:write name="viewdata" property="sendGoodsBillType"/></td></tr>
<tr><td>提成</td><td><bean:write name="viewdata" property="commission"/></td></tr>
</table>
<p><a href="${pageContext.request.contextPath}/crm/clientInfo.do?act=viewMain&primarykey=${viewdata.clientId}">客户主界面</a></p>
</logic:present>
</body>
</html>
