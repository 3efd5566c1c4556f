<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>客户专属报价</title></head>
<body>
<h3>客户专属报价</h3>
<p><a href="${pageContext.request.contextPath}/crm/clientPrice.do?act=list">列表</a> <a href="${pageContext.request.contextPath}/crm/clientPrice.do?act=find">查询</a></p>
<logic:present name="viewdata"><table border="1">
<tr><td>编号</td><td><bean:write name="viewdata" property="glideNo"/></td></tr>
<tr><td>客户名称</td><td><bean:write name="viewdata" property="fullName"/></td></tr>
<tr><td>地区</td><td><bean:write name="viewdata" property="areaStr"/></td></tr>
<tr><td>地址</td><td><bean:write name="viewdata" property="addr"/></td></tr>
<tr><td>电话</td><td><bean:write name="viewdata" property="phone"/></td></tr>
<tr><td>传真</td><td><bean:write name="viewdata" property="fax"/></td></tr>
<tr><td>电子邮箱</td><td><bean:write name="viewdata" property="email"/></td></tr>
</table>
</logic:present>
</body>
</html>
