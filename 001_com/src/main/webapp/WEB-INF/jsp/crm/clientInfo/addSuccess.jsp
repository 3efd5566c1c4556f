<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>客户信息</title></head>
<body>
<h3>客户信息</h3>
<p>保存成功。</p>
<logic:present name="primarykey"><p><a href="${pageContext.request.contextPath}/crm/clientInfo.do?act=view&primarykey=${primarykey}">查看</a></p></logic:present>
<p><a href="${pageContext.request.contextPath}/crm/clientInfo.do?act=list">列表</a> <s:checkPower name="pagepower" act="add"><a href="${pageContext.request.contextPath}/crm/clientInfo.do?act=add">新增</a></s:checkPower> <a href="${pageContext.request.contextPath}/crm/clientInfo.do?act=find">查询</a></p>
</body>
</html>
