<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ include file="/WEB-INF/jsp/common/taglibs.jsp"%>
<html><head><title>重复数据</title></head><body>
<p><logic:present name="checkExistError"><bean:write name="checkExistError"/></logic:present></p>
<p><a href="javascript:history.back()">返回</a></p>
</body></html>
