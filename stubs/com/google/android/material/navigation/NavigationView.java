// Stand-in for com.google.android.material.navigation.NavigationView: a vertical box with the header layout
// (app:headerLayout) on top of the rows of its menu (app:menu), each row the item's icon and title and its
// action view; a tap on a row tells the selected-item listener.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NavigationView extends android.widget.LinearLayout {
    static final String APP = "http://schemas.android.com/apk/res-auto";
    public final List<View> headers = new ArrayList<>();
    public final Menu menu;
    public OnNavigationItemSelectedListener listener;

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        menu = new PopupMenu(context, this).getMenu();
        int header = attrs == null ? 0 : attrs.getAttributeResourceValue(APP, "headerLayout", 0);
        int menuRes = attrs == null ? 0 : attrs.getAttributeResourceValue(APP, "menu", 0);
        if (header != 0) {
            View view = LayoutInflater.from(context).inflate(header, this, false);
            headers.add(view);
            addView(view);
        }
        if (menuRes != 0) {
            new MenuInflater(context).inflate(menuRes, menu);
            for (int i = 0; i < menu.size(); i++) addRow(menu.getItem(i));
        }
    }

    final void addRow(MenuItem item) {
        if (!item.isVisible()) return;
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setPadding(32, 28, 32, 28);
        TextView title = new TextView(getContext());
        title.setText(item.getTitle());
        title.setTextSize(16);
        title.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
        title.setCompoundDrawablePadding(32);
        row.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        if (item.getActionView() != null) row.addView(item.getActionView());
        row.setOnClickListener(v -> {
            // The listener's result is ignored here; the library checks the item when it returns
            // true.
            if (listener != null) listener.onNavigationItemSelected(item);
        });
        addView(row);
    }

    /**
     * Items added later get no row in this stub; the library's view shows them.
     */
    public Menu getMenu() {
        return menu;
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public View getHeaderView(int index) {
        return headers.get(index);
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }
}
