<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>付款记录</title></head>
<body>
<h3>付款记录</h3>
<p>合并付款成功。</p>
<p><a href="${pageContext.request.contextPath}/due/duePayList.do?act=list">付款记录</a></p>
</body>
</html>
