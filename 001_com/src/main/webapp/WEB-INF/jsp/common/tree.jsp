<%@ page pageEncoding="UTF-8"%>
<%-- The WebFXTree / WebFXTreeItem objects that the s:createTree and s:createTypeTree tags script: each node
     is written as a list item whose link runs the node's action (the page defines function action). --%>
<script type="text/javascript">
function WebFXTree(text, action) { this.text = text; this.action = action; this.nodes = []; }
WebFXTree.prototype.add = function (node) { this.nodes.push(node); };
WebFXTree.prototype.toString = function () {
  var s = '<li><a href="#" onclick="' + this.action.replace(/"/g, '&quot;') + ' return false;">' + this.text + '</a>';
  return s + (this.nodes.length ? '<ul>' + this.nodes.join('') + '</ul>' : '') + '</li>';
};
var WebFXTreeItem = WebFXTree;
</script>
