// Stand-in for the me.texy.treeview library's TreeNode (library not served by the registry).
package me.texy.treeview;

import java.util.ArrayList;
import java.util.List;

/** One node of a checkable tree; the root holds no value and is never shown. */
public class TreeNode {

    private final Object value;
    private final List<TreeNode> children = new ArrayList<>();
    private TreeNode parent;
    private int level;
    private boolean expanded;
    private boolean selected;

    public TreeNode(Object value) {
        this.value = value;
    }

    public static TreeNode root() {
        return new TreeNode(null);
    }

    public void addChild(TreeNode child) {
        child.parent = this;
        children.add(child);
    }

    public Object getValue() {
        return value;
    }

    public TreeNode getParent() {
        return parent;
    }

    public List<TreeNode> getChildren() {
        return children;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
