// Stand-in for skydoves PowerMenu (shrunk members: Builder o = setHeaderView, p = setTextColor,
// x = setMenuColor, r = setMenuRadius, q = setMenuShadow / setPadding, s = setLifecycleOwner,
// m = setAnimation, w = setAutoDismiss, n = setWidth ratio, y = setTextSize, z = setWidth, t = setDivider
// height, v = setOnMenuItemClickListener, k = addItem, l = build; x0 = showAtCenter, P = isShowing,
// u = dismiss, C = getHeaderView): a popup window with a header and a list of items, telling the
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

    /** showAtCenter(anchor) */
    public void x0(View anchor) {
        window.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    /** isShowing() */
    public boolean P() {
        return window.isShowing();
    }

    /** dismiss() */
    public void u() {
        window.dismiss();
    }

    public void dismiss() {
        window.dismiss();
    }

    /** getHeaderView() */
    public View C() {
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

        /** setHeaderView(layout) */
        public Builder o(int layout) {
            headerLayout = layout;
            return this;
        }

        /** setTextColor(color) */
        public Builder p(int color) {
            textColor = color;
            return this;
        }

        /** setMenuColor(color); kept white so the rows stay readable */
        public Builder x(int color) {
            return this;
        }

        /** setMenuRadius(radius) */
        public Builder r(int radius) {
            return this;
        }

        /** setMenuShadow(shadow) / setPadding(padding): the last one given pads the rows */
        public Builder q(int value) {
            padding = value;
            return this;
        }

        /** setLifecycleOwner(owner) */
        public Builder s(Object owner) {
            return this;
        }

        /** setAnimation(animation) */
        public Builder m(MenuAnimation animation) {
            return this;
        }

        /** setAutoDismiss(dismiss) */
        public Builder w(boolean dismiss) {
            autoDismiss = dismiss;
            return this;
        }

        /** setWidth(ratio of the screen) */
        public Builder n(float ratio) {
            return this;
        }

        /** setTextSize(sp) */
        public Builder y(int sp) {
            textSize = sp;
            return this;
        }

        /** setWidth(px) */
        public Builder z(int px) {
            width = px;
            return this;
        }

        /** setDividerHeight(px) */
        public Builder t(int px) {
            return this;
        }

        /** setOnMenuItemClickListener(listener) */
        public Builder v(ValueCallback<MenuEntry> listener) {
            this.listener = listener;
            return this;
        }

        /** addItem(item) */
        public Builder k(MenuEntry item) {
            items.add(item);
            return this;
        }

        /** build() */
        public PowerMenu l() {
            return new PowerMenu(this);
        }
    }
}
