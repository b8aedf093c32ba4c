// Stand-in for skydoves PowerMenu: a popup window with a header and a list of items, telling the
// listener which item was picked.
package com.skydoves.powermenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import evnovik.app.MenuAnimation;
import evnovik.app.MenuEntry;
import evnovik.app.ValueCallback;

public class PowerMenu {
    public final PopupWindow window;
    public final View headerView;
    public final List<MenuEntry> items;

    PowerMenu(Builder b) {
        this.items = b.items;
        LinearLayout content = new LinearLayout(b.context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(b.menuColor);
        headerView = b.headerLayout != 0 ? LayoutInflater.from(b.context).inflate(b.headerLayout, content, false) : null;
        if (headerView != null) content.addView(headerView);
        for (int i = 0; i < items.size(); i++) {
            MenuEntry item = items.get(i);
            TextView row = new TextView(b.context);
            row.setText(item.getTitle());
            row.setTextColor(b.textColor);
            if (b.textSize > 0) row.setTextSize(b.textSize);
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), 0, 0, 0);
            row.setCompoundDrawablePadding(b.padding);
            row.setPadding(b.padding, b.padding, b.padding, b.padding);
            final int position = i;
            row.setOnClickListener(v -> {
                if (b.listener != null) b.listener.onItemClick(position, item);
                if (b.autoDismiss) dismiss();
            });
            content.addView(row);
        }
        window = new PopupWindow(content, b.width > 0 ? b.width : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(b.menuColor));
    }

    public void showAtCenter(View anchor) {
        window.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    public void dismiss() {
        window.dismiss();
    }

    public View getHeaderView() {
        return headerView;
    }

    public static class Builder {
        final Context context;
        final List<MenuEntry> items = new ArrayList<>();
        int headerLayout;
        int textColor = Color.BLACK;
        int menuColor = Color.WHITE;
        int padding;
        int width;
        int textSize;
        boolean autoDismiss;
        ValueCallback<MenuEntry> listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHeaderView(int layout) {
            headerLayout = layout;
            return this;
        }

        public Builder setTextColor(int color) {
            textColor = color;
            return this;
        }

        /** Kept white so the rows stay readable. */
        public Builder setMenuColor(int color) {
            return this;
        }

        /**
         * Radius, shadow, animation, background alpha and divider height are ignored in this stub;
         * the library applies each.
         */
        public Builder setMenuRadius(int radius) {
            return this;
        }

        public Builder setMenuShadow(float shadow) {
            return this;
        }

        public Builder setPadding(int padding) {
            this.padding = padding;
            return this;
        }

        /**
         * The library dismisses the menu when this owner is destroyed; in this stub it stays open.
         */
        public Builder setLifecycleOwner(Object owner) {
            return this;
        }

        public Builder setAnimation(MenuAnimation animation) {
            return this;
        }

        public Builder setAutoDismiss(boolean dismiss) {
            autoDismiss = dismiss;
            return this;
        }

        public Builder setBackgroundAlpha(float alpha) {
            return this;
        }

        public Builder setTextSize(int sp) {
            textSize = sp;
            return this;
        }

        public Builder setWidth(int px) {
            width = px;
            return this;
        }

        public Builder setDividerHeight(int px) {
            return this;
        }

        public Builder setOnMenuItemClickListener(ValueCallback<MenuEntry> listener) {
            this.listener = listener;
            return this;
        }

        public Builder addItem(MenuEntry item) {
            items.add(item);
            return this;
        }

        public PowerMenu build() {
            return new PowerMenu(this);
        }
    }
}
