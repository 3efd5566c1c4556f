<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>凭证过账</title></head>
<body>
<h3>凭证过账</h3>
<p>已过账凭证 ${successNum} 张。</p>
<p><a href="${pageContext.request.contextPath}/finance/closeOff/financeVoucherPost.do?act=main">返回</a></p>
</body>
</html>
