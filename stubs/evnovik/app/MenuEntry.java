// Stand-in for skydoves PowerMenu's PowerMenuItem: a row of a PowerMenu, its title, icon and the value
// reported when it is picked.
package evnovik.app;

public class MenuEntry {
    public final CharSequence title;
    public final int icon;
    public final Object value;

    public MenuEntry(CharSequence title, int icon, Object value) {
        this.title = title;
        this.icon = icon;
        this.value = value;
    }

    public CharSequence getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public Object getValue() {
        return value;
    }
}
