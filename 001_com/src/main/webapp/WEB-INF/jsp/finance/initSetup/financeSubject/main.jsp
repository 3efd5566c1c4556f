<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-html.tld" prefix="html"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<html>
<head><title>会计科目</title></head>
<body>
<h3>会计科目</h3>
<a href="${pageContext.request.contextPath}/finance/initSetup/financeSubject.do?act=list&subSort=1" target="listFrame">资产类</a> <a href="${pageContext.request.contextPath}/finance/initSetup/financeSubject.do?act=list&subSort=2" target="listFrame">负债类</a> <a href="${pageContext.request.contextPath}/finance/initSetup/financeSubject.do?act=list&subSort=3" target="listFrame">权益类</a> <a href="${pageContext.request.contextPath}/finance/initSetup/financeSubject.do?act=list&subSort=4" target="listFrame">成本类</a> <a href="${pageContext.request.contextPath}/finance/initSetup/financeSubject.do?act=list&subSort=5" target="listFrame">损益类</a> 
<iframe name="listFrame" src="${pageContext.request.contextPath}/finance/initSetup/financeSubject.do?act=list&subSort=1" width="100%" height="400"></iframe>
</body>
</html>
