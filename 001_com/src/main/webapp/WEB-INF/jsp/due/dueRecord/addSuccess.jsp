<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>应付款</title></head>
<body>
<h3>应付款</h3>
<p>保存成功。</p>
<p><a href="${pageContext.request.contextPath}/due/dueRecord.do?act=list">列表</a> <s:checkPower name="pagepower" act="add"><a href="${pageContext.request.contextPath}/due/dueRecord.do?act=add">新增</a></s:checkPower> <a href="${pageContext.request.contextPath}/due/dueRecord.do?act=find">查询</a></p>
</body>
</html>
