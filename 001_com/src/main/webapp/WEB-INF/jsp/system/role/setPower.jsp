<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ include file="/WEB-INF/jsp/common/taglibs.jsp"%>
<% String u = request.getContextPath() + "/system/role.do"; %>
<html><head><title>角色</title></head><body>
<h3>角色</h3>
<p><a href="<%=u%>?act=main">主页</a> | <a href="<%=u%>?act=list">列表</a> | <a href="<%=u%>?act=find">查询</a></p>
<logic:equal name="saveSuccess" value="true"><p>保存成功。</p></logic:equal>
<s:checkPower name="pagepower" act="update">
<form action="<%=u%>" method="post">
<input type="hidden" name="act" value="savePower"/>
<input type="hidden" name="roleId" value="<bean:write name="roleId"/>"/>
<logic:iterate id="item" name="funcdata">
<p><input type="checkbox" name="funcs" value="<bean:write name="item" property="value"/>" checked="checked"/> <bean:write name="item" property="label"/></p>
</logic:iterate>
<input type="submit" value="保存"/>
</form>
<form action="<%=u%>" method="post" onsubmit="var l='';for(var i=0;i!=4;i++)l+=this.lv[i].checked?'1':'0';document.getElementById('newFunc').value=this.funcId.value+':'+l;return this.funcId.value!='';">
<input type="hidden" name="act" value="savePower"/>
<input type="hidden" name="roleId" value="<bean:write name="roleId"/>"/>
<logic:iterate id="item" name="funcdata"><input type="hidden" name="funcs" value="<bean:write name="item" property="value"/>"/></logic:iterate>
<input type="hidden" name="funcs" id="newFunc"/>
<p>增加功能权限：功能ID <input type="text" name="funcId"/>（见<a href="<%=request.getContextPath()%>/system/module.do?act=main">功能模块</a>）
<input type="checkbox" name="lv"/>查询 <input type="checkbox" name="lv"/>新增 <input type="checkbox" name="lv"/>修改 <input type="checkbox" name="lv"/>删除
<input type="submit" value="增加"/></p>
</form>
</s:checkPower>
<s:checkPower name="pagepower" act="update" bool="false"><logic:iterate id="item" name="funcdata"><p><bean:write name="item" property="label"/></p></logic:iterate></s:checkPower>
</body></html>
