<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ include file="/WEB-INF/jsp/common/taglibs.jsp"%>
<html><head><title>软件注册</title></head><body>
<h3>软件注册</h3>
<p>本软件尚未注册，请输入注册码。</p>
<logic:equal name="regeditMessage" value="error"><p>注册码错误，注册失败。</p></logic:equal>
<logic:equal name="regeditMessage" value="success"><p>注册成功。</p></logic:equal>
<form action="${pageContext.request.contextPath}/system/softRegedit.do" method="post">
<input type="hidden" name="act" value="regedit"/>
<input type="hidden" name="machineSerialNo" value="<logic:present name="machineSerialNo"><bean:write name="machineSerialNo"/></logic:present>"/>
<p>机器码：<logic:present name="machineSerialNo"><bean:write name="machineSerialNo"/></logic:present></p>
<p>用户数：<input type="text" name="userCount"/></p>
<p>注册码：<input type="text" name="regeditNo"/></p>
<p><input type="submit" value="注册"/></p>
</form>
</body></html>
