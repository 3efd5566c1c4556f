<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ include file="/WEB-INF/jsp/common/taglibs.jsp"%>
<html><head><title>请登录</title></head><body>
<p>您尚未登录或登录已超时，请重新登录。</p>
<p><a href="${pageContext.request.contextPath}/system/login.do" target="_top">登录</a></p>
</body></html>
