<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ include file="/WEB-INF/jsp/common/taglibs.jsp"%>
<html><head><title>错误</title></head><body>
<h3>操作失败</h3>
<logic:present name="error"><p><bean:write name="error"/></p></logic:present>
<logic:present name="gloalError"><p><bean:write name="gloalError"/></p></logic:present>
<p><a href="javascript:history.back()">返回</a></p>
</body></html>
