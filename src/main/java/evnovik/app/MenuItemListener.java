/*
 * Callback for clicks and long clicks on items of an app-compat menu.
 */
package evnovik.app;

import android.view.MenuItem;

public interface MenuItemListener {
    void onItemClick(androidx.appcompat.view.menu.MenuBuilder menu, MenuItem item);

    void onItemLongClick(androidx.appcompat.view.menu.MenuBuilder menu, MenuItem item);
}
