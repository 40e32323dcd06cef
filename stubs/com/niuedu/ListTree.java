/*
 * Stand-in for ListTree's ListTree: a tree of nodes, each with its data and the layout its row
 * uses, shown as a flat list of the nodes whose parents are all expanded ("plane" positions).
 */
package com.niuedu;

import java.util.ArrayList;
import java.util.List;

public class ListTree {

    public class TreeNode {

        private final TreeNode parent;
        private final Object data;
        private final int layoutResId;
        private final List<TreeNode> children = new ArrayList<>();
        private boolean expanded;

        TreeNode(TreeNode parent, Object data, int layoutResId) {
            this.parent = parent;
            this.data = data;
            this.layoutResId = layoutResId;
        }

        public Object getData() {
            return data;
        }

        public TreeNode getParent() {
            return parent;
        }

        public int getLayoutResId() {
            return layoutResId;
        }

        public boolean isExpanded() {
            return expanded;
        }

        public boolean hasChildren() {
            return !children.isEmpty();
        }

        public int getLevel() {
            int level = 0;
            for (TreeNode node = parent; node != null; node = node.parent) {
                level++;
            }
            return level;
        }
    }

    private final List<TreeNode> roots = new ArrayList<>();

    /**
     * Adds a node under parent (null for a top-level node).
     */
    public TreeNode addNode(TreeNode parent, Object data, int layoutResId) {
        TreeNode node = new TreeNode(parent, data, layoutResId);
        (parent == null ? roots : parent.children).add(node);
        return node;
    }

    public void expandNode(TreeNode node) {
        node.expanded = true;
    }

    public void collapseNode(TreeNode node) {
        node.expanded = false;
    }

    /**
     * The number of nodes shown.
     */
    public int size() {
        return visible().size();
    }

    public TreeNode getNodeByPlaneIndex(int planeIndex) {
        return visible().get(planeIndex);
    }

    private List<TreeNode> visible() {
        List<TreeNode> list = new ArrayList<>();
        addVisible(roots, list);
        return list;
    }

    private void addVisible(List<TreeNode> nodes, List<TreeNode> list) {
        for (TreeNode node : nodes) {
            list.add(node);
            if (node.expanded) {
                addVisible(node.children, list);
            }
        }
    }
}
