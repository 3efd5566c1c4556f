<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ include file="/WEB-INF/jsp/common/taglibs.jsp"%>
<% String u = request.getContextPath() + "/system/dept.do"; %>
<html><head><title>部门</title></head><body>
<h3>部门</h3>
<p><a href="<%=u%>?act=main">主页</a> | <a href="<%=u%>?act=list">列表</a> | <a href="<%=u%>?act=find">查询</a></p>
<html:form action="/system/dept" method="post">
<input type="hidden" name="act" value="postadd"/>
<input type="hidden" name="parentDeptId" value="<logic:present name="parentDeptId"><bean:write name="parentDeptId"/></logic:present>"/>
<table>
<tr><td>编码</td><td><html:text property="deptCode"/></td></tr>
<tr><td>名称</td><td><html:text property="deptName"/></td></tr>
<tr><td>负责人</td><td><html:text property="deptLeader"/></td></tr>
<tr><td>电话</td><td><html:text property="deptTel"/></td></tr>
<tr><td>传真</td><td><html:text property="fax"/></td></tr>
<tr><td>地址</td><td><html:text property="address"/></td></tr>
<tr><td>部门职能</td><td><html:textarea property="deptFunc"/></td></tr>
<tr><td>排序</td><td><html:text property="priority"/></td></tr>
<tr><td>成立时间</td><td><html:text property="startTimeStr"/></td></tr>
<tr><td>生产部门</td><td><html:select property="isWork"><html:option value="0">否</html:option><html:option value="1">是</html:option></html:select></td></tr>
<tr><td>备注</td><td><html:text property="remark"/></td></tr>
</table>
<input type="submit" value="保存"/>
</html:form>
</body></html>
