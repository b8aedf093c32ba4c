/*
 * Picks a theme from a list using two user settings and hands the chosen entry to the listener's
 * applyTheme. start simply runs that selection once.
 */
package evnovik.app;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ThemeSwitcher {
    public int currentIndex;
    public final AppServices listener;
    public final UserSettings settings;
    public final List<PointList> themes;

    public ThemeSwitcher(Context context2, AppServices listener2, UserSettings settings2) {
        this.listener = listener2;
        this.settings = settings2;
        this.themes = new ArrayList();
        this.themes.add(new ContextPointList(context2));
    }

    public void start() {
        updateSelection();
    }

    public final void updateSelection() {
        // Index 1 needs a second theme in the list; with only one, the first is used.
        this.currentIndex = (this.settings.isAlternateAvailable() && this.settings.isAlternateSelected() && this.themes.size() > 1) ? 1 : 0;
        // applyTheme runs on every call, even when the index has not changed.
        this.listener.applyTheme(this.themes.get(this.currentIndex));
    }
}
