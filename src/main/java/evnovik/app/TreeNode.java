/*
 * Tree node holding three ordered lists: children, nodes and items. Every add method walks its
 * list and inserts before the first element the new one does not exceed. Nodes order by priority,
 * then by name, while equals and hashCode use only id, so two unequal nodes can still compare as
 * zero. Changing priority or name after an insert leaves the list out of order. parent and depth
 * are plain fields that the caller sets, and addChild does not touch them.
 */
package evnovik.app;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TreeNode implements ItemsProvider, Comparable<TreeNode> {

	public int id;

	public String name;

	public String title;

	public TreeNode parent;

	public int depth;

	public int priority;

	public boolean enabled;

	public byte[] data;

	public List<TreeNode> nodes = new ArrayList<>();

	public List<TreeItem> items = new ArrayList<>();

	/**
	 * Kept apart from nodes, though addChild and addNode sort their lists the same way.
	 */
	public List<TreeNode> children = new ArrayList<>();

	public void setPriority(int priority) {
		this.priority = priority;
	}

	// inserts the child so that the list stays sorted
	public void addChild(TreeNode child) {
		for (int i = 0; i < children.size(); i++) {
			TreeNode c = children.get(i);
			// Using <= places the newcomer ahead of equal elements. For example, with priorities
			// [1,3,3] a new 3 lands at index 1.
			if (child.compareTo(c) <= 0) {
				children.add(i, child);
				return;
			}
		}
		children.add(child);
	}

	public TreeNode() {
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		TreeNode rhs = (TreeNode) obj;
		return id == rhs.id;
	}

	@Override
	public List<TreeItem> getItems() {
		// Read-only view that still shows later addItem calls.
		return Collections.unmodifiableList(items);
	}

	public String getName() {
		return name;
	}

	// inserts the node so that the list stays sorted
	public void addNode(TreeNode node) {
		for (int i = 0; i < nodes.size(); i++) {
			TreeNode n = nodes.get(i);
			if (node.compareTo(n) <= 0) {
				nodes.add(i, node);
				return;
			}
		}
		nodes.add(node);
	}

	@Override
	public int hashCode() {
		return id;
	}

	// inserts the item so that the list stays sorted
	public void addItem(TreeItem item) {
		for (int i = 0; i < items.size(); i++) {
			TreeItem it = items.get(i);
			if (item.compareTo(it) <= 0) {
				items.add(i, item);
				return;
			}
		}
		items.add(item);
	}

	public void clearChildren() {
		children.clear();
	}

	public TreeNode(int id, boolean enabled) {
		this();
		this.id = id;
		this.enabled = enabled;
	}

	@Override
	public int compareTo(TreeNode o) {
		// Priority decides first, and names break ties only. A null name on either side then
		// throws.
		if (priority != o.getPriority()) {
			return Integer.valueOf(priority).compareTo(o.getPriority());
		}
		return name.compareTo(o.getName());
	}

	public int getId() {
		return id;
	}

	public List<TreeNode> getChildren() {
		return Collections.unmodifiableList(children);
	}

	public TreeNode getParent() {
		return parent;
	}

	public int getDepth() {
		return depth;
	}

	public int getPriority() {
		return priority;
	}

	public void removeChild(TreeNode child) {
		// Removal goes by equals, so it drops the first child with the same id, which may be a
		// different instance.
		children.remove(child);
	}

	public void removeNode(TreeNode node) {
		nodes.remove(node);
	}

	public void removeItem(TreeItem item) {
		items.remove(item);
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setParent(TreeNode parent) {
		this.parent = parent;
	}

	public void setDepth(int depth) {
		this.depth = depth;
	}

}
