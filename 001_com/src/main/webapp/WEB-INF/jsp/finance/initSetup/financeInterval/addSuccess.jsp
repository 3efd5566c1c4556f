<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>会计期间</title></head>
<body>
<h3>会计期间</h3>
<p>会计年度 ${isCreated} 的期间已生成。</p>
<p><a href="${pageContext.request.contextPath}/finance/initSetup/financeInterval.do?act=list&fiscalYear=${isCreated}">查看</a></p>
</body>
</html>
