<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="/WEB-INF/struts-bean.tld" prefix="bean"%>
<%@ taglib uri="/WEB-INF/struts-logic.tld" prefix="logic"%>
<%@ taglib uri="/WEB-INF/solravex.tld" prefix="s"%>
<html>
<head><title>客户专属报价</title></head>
<body>
<h3>客户专属报价</h3>
<form action="${pageContext.request.contextPath}/crm/clientPrice.do" method="post" onsubmit="var x = new XMLHttpRequest(); x.open('POST', this.action, false); x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded'); x.send('act=postWrite&clientIds=' + encodeURIComponent(this.clientIds.value) + '&acceptTime_start=' + encodeURIComponent(this.acceptTime_start.value) + '&acceptTime_end=' + encodeURIComponent(this.acceptTime_end.value)); alert(x.responseText == '1' ? '执行成功' : '执行失败'); return false;">
<input type="hidden" name="act" value="postWrite"/>
<input type="hidden" name="clientIds" value="${clientIds}"/>
<p>开始日期：<input type="text" name="acceptTime_start"/> 结束日期：<input type="text" name="acceptTime_end"/></p>
<input type="submit" value="执行"/>
</form>
</body>
</html>
