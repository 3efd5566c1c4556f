<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>凭证字</title></head>
<body>
<h3>凭证字</h3>
<p>保存成功。</p>
<p><a href="${pageContext.request.contextPath}/finance/initSetup/financeVoucherWord.do?act=list">返回列表</a></p>
</body>
</html>
