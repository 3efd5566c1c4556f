<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>结转分录</title></head>
<body>
<h3>结转分录</h3>
<p>分录已添加。</p>
<p><a href="${pageContext.request.contextPath}/finance/closeOff/financeForward.do?act=detailList">返回分录列表</a></p>
</body>
</html>
