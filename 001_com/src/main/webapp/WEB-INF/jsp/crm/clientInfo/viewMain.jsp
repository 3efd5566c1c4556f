<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>客户信息</title></head>
<body>
<h3>客户信息</h3>
<p>客户：${primarykey}</p>
<p><a href="${pageContext.request.contextPath}/crm/clientInfo.do?act=view&primarykey=${primarykey}">客户资料</a>
 <a href="${pageContext.request.contextPath}/crm/linkman.do?act=list&clientId=${primarykey}">联系人</a>
 <a href="${pageContext.request.contextPath}/crm/intercourse.do?act=list&clientId=${primarykey}">往来记录</a>
 <a href="${pageContext.request.contextPath}/crm/happenFee.do?act=list&clientId=${primarykey}">发生费用</a>
 <a href="${pageContext.request.contextPath}/crm/salesmanCommission.do?act=list&clientId=${primarykey}">业务员提成</a></p>
</body>
</html>
