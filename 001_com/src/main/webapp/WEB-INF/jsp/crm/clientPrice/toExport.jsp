<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>客户专属报价</title></head>
<body>
<h3>客户专属报价</h3>
<logic:present name="saveSuccess"><p>保存成功。</p></logic:present>
<form action="${pageContext.request.contextPath}/crm/clientPrice.do" method="post">
<input type="hidden" name="act" value="saveExport"/>
<input type="hidden" name="clientId" value="${clientId}"/>
<p>复制到客户（编号，可多个）：<input type="text" name="clients"/> <input type="text" name="clients"/> <input type="text" name="clients"/></p>
<p><input type="checkbox" name="usePrice" value="1"/>专属价 <input type="checkbox" name="useReturnPrice" value="1"/>返工价 <input type="checkbox" name="useAgentPrice" value="1"/>代理价 <input type="checkbox" name="useArrangingTeeth" value="1"/>其他</p>
<input type="submit" value="保存"/>
</form>
</body>
</html>
