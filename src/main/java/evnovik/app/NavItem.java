/*
 * Forms a tree of navigation entries, each with a title built from code points, aliases, an icon
 * resource and an enabled flag. Each constructor ends in the one that takes an int[] title and
 * children, which also points every child's parent back at the new node. getRoot follows parent
 * links to the top. Equality and hashing use title, aliases, icon and children, but not enabled or
 * parent.
 */
package evnovik.app;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class NavItem implements Serializable {

    /**
     * Not final: the parent's constructor sets it when this node is passed in as a child.
     */
    public NavItem parent;
    public final String title;
    public final String[] aliases;
    public final int iconRes;
    public final boolean enabled;
    public final List<NavItem> children;
    /**
     * One shared empty list serves as children for every leaf node.
     */
    public static final List<NavItem> EMPTY_CHILDREN = Collections.EMPTY_LIST;

    public NavItem(
            int[] name,
            String[] aliases,
            int icon,
            boolean enabled) {
        // A leaf: passes an empty child array, so children becomes EMPTY_CHILDREN.
        this(name, aliases, icon, enabled, new NavItem[0]);
    }

    public NavItem(
            int name,
            String[] aliases,
            int icon,
            boolean enabled) {
        this(name, aliases, icon, enabled, new NavItem[0]);
    }

    public NavItem(
            int name,
            String[] aliases,
            int icon,
            boolean enabled,
            NavItem... children) {
        this(new int[] {name}, aliases, icon, enabled, children);
    }

    public NavItem(
            int[] name,
            String[] aliases,
            int icon,
            boolean enabled,
            NavItem... children) {
        super();

        // Builds the title from Unicode code points. For example, {72, 105} gives "Hi".
        this.title = new String(name, 0, name.length);
        this.aliases = aliases;
        this.iconRes = icon;
        this.enabled = enabled;
        // Arrays.asList is a fixed-size view over the varargs array, so children can't be added or
        // removed through it.
        this.children = children.length == 0 ?
                EMPTY_CHILDREN : Arrays.asList(children);
        // If one node is passed to two parents, the later constructor's node becomes its parent.
        for (NavItem child : children) {
            child.parent = this;
        }
    }

    public NavItem getRoot() {
        NavItem root = this;
        // Climbs until a node has no parent. A node with no parent returns itself.
        while (root.parent != null) {
            root = root.parent;
        }
        return root;
    }

    public Drawable getIcon(Context context) {
        return DrawableResources.getDrawable(context, iconRes);
    }

    public int getTitleLength() {
        return title.length();
    }

    public String getTitle() {
        return title;
    }

    public List<NavItem> getChildren() {
        // Returns a copy, so callers can change the list without touching this node.
        return new ArrayList<>(children);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NavItem item = (NavItem) o;
        // Two nodes that differ only in enabled or parent are equal, and hashCode below uses the
        // same four fields, so the two stay consistent.
        return iconRes == item.iconRes &&
                title.equals(item.title) &&
                Arrays.equals(aliases, item.aliases) &&
                children.equals(item.children);
    }

    public boolean hasChildren() {
        return !children.isEmpty();
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public int hashCode() {
        int result = title.hashCode();
        result = 31 * result + Arrays.hashCode(aliases);
        result = 31 * result + iconRes;
        result = 31 * result + children.hashCode();
        return result;
    }
}
