/*
 * Swaps the drawer toggle's arrow icon for a DrawerIconDrawable that can also show a title and a
 * badge. The constructor builds that drawable right after the superclass is set up, using the
 * action bar's themed context when reflection reaches it and the activity otherwise. The setters
 * then pass their values straight to the drawable.
 */
package evnovik.app;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import java.lang.reflect.Field;

public class DrawerToggle extends ActionBarDrawerToggle
{
    public DrawerIconDrawable drawerHelper;
    
    public DrawerToggle(final Activity activity, final DrawerLayout drawerLayout, final Toolbar toolbar, final int openDescription, final int closeDescription) {
        super(activity, drawerLayout, toolbar, openDescription, closeDescription);
        this.setupThemedContext(activity);
    }
    
    // Reads the toggle's private delegate field and asks it for the action bar's themed context.
    public final Context getThemedContext() {
        // Any failure, such as a missing field or method, a null value or a wrong return type,
        // ends in null, which setupThemedContext answers by using the activity.
        try {
            final Field declaredField = ActionBarDrawerToggle.class.getDeclaredField("a");
            declaredField.setAccessible(true);
            final Object value = declaredField.get(this);
            return (Context)value.getClass().getDeclaredMethod("getActionBarThemedContext", (Class<?>[])null).invoke(value, (Object[])null);
        }
        catch (final Exception ex) {
            return null;
        }
    }
    
    /**
     * Has to run before any setter below, since they all dereference drawerHelper; the new
     * drawable takes the place of the toggle's default arrow drawable.
     */
    public final void setupThemedContext(final Activity activity) {
        Context themedContext;
        if ((themedContext = this.getThemedContext()) == null) {
            themedContext = (Context)activity;
        }
        this.drawerHelper = new DrawerIconDrawable(themedContext);
        this.setDrawerArrowDrawable(this.drawerHelper);
    }
    
    /**
     * Overrides the superclass method without calling it, so only the drawable's indicator flag
     * changes.
     */
    public void setDrawerIndicatorEnabled(final boolean enabled) {
        this.drawerHelper.setIndicatorEnabled(enabled);
    }
    
    public void setDrawerTitle(final String title) {
        this.drawerHelper.setTitle(title);
    }

    public void setBadgeVisible(final boolean visible) {
        this.drawerHelper.setBadgeVisible(visible);
    }

    public void setBadgeText(final String text) {
        this.drawerHelper.setBadgeText(text);
    }
}
