// Stand-in for androidx.appcompat.app.ActionBar: hands on to the window's action bar or to a Toolbar.
package androidx.appcompat.app;

import android.widget.Toolbar;

public class ActionBar {
    private final android.app.ActionBar window;
    private final Toolbar toolbar;
    private boolean homeAsUp;

    ActionBar(android.app.ActionBar window) {
        this.window = window;
        this.toolbar = null;
    }

    ActionBar(Toolbar toolbar) {
        this.window = null;
        this.toolbar = toolbar;
    }

    boolean isHomeAsUp() {
        return homeAsUp;
    }

    public void hide() {
        if (window != null) window.hide();
        else toolbar.setVisibility(android.view.View.GONE);
    }

    /**
     * With a Toolbar, up shows a fixed platform drawable, not the theme's indicator.
     */
    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        homeAsUp = enabled;
        if (window != null) window.setDisplayHomeAsUpEnabled(enabled);
        else if (enabled) toolbar.setNavigationIcon(android.R.drawable.ic_menu_revert);
        else toolbar.setNavigationIcon(null);
    }

    public void setHomeButtonEnabled(boolean enabled) {
        if (window != null) window.setHomeButtonEnabled(enabled);
    }

    public void setTitle(int title) {
        if (window != null) window.setTitle(title);
        else toolbar.setTitle(title);
    }

    public void setTitle(CharSequence title) {
        if (window != null) window.setTitle(title);
        else toolbar.setTitle(title);
    }

    public CharSequence getTitle() {
        return window != null ? window.getTitle() : toolbar.getTitle();
    }
}
