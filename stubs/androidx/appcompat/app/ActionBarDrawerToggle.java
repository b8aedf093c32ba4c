// Stand-in for androidx.appcompat.app.ActionBarDrawerToggle: the
// toolbar's navigation button opens and closes the drawer, and the drawer's moves are followed.
package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    private final DrawerLayout drawerLayout;
    private final Toolbar toolbar;
    private Drawable arrow;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDescription, int closeDescription) {
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        if (toolbar != null) {
            toolbar.setNavigationContentDescription(openDescription);
            toolbar.setNavigationOnClickListener(v -> {
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) drawerLayout.closeDrawer(GravityCompat.START);
                else drawerLayout.openDrawer(GravityCompat.START);
            });
        }
    }

    public void setDrawerArrowDrawable(Drawable drawable) {
        arrow = drawable;
        if (toolbar != null) toolbar.setNavigationIcon(drawable);
    }

    public void syncState() {
        if (toolbar != null && arrow != null) toolbar.setNavigationIcon(arrow);
    }

    /**
     * This is empty here. androidx moves its arrow drawable with the slide offset.
     */
    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
