// Stand-in for Clans' FloatingActionMenu: a menu button that opens and closes the floating buttons it holds.
package com.github.clans.fab;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class FloatingActionMenu extends LinearLayout {
    public final ImageButton menuButton;
    public boolean opened;
    public int colorNormal, colorPressed;

    public FloatingActionMenu(Context context) {
        this(context, null);
    }

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        menuButton = new ImageButton(context);
        menuButton.setImageResource(android.R.drawable.ic_input_add);
        menuButton.setOnClickListener(v -> toggle());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(menuButton);
        showButtons(false);
    }

    public void toggle() {
        if (opened) close(true);
        else open();
    }

    public void open() {
        opened = true;
        showButtons(true);
    }

    /**
     * The animate flag is ignored in this stub; the buttons hide at once, where Clans' menu
     * animates closing.
     */
    public void close(boolean animate) {
        opened = false;
        showButtons(false);
    }

    final void showButtons(boolean show) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != menuButton) child.setVisibility(show ? VISIBLE : GONE);
        }
    }

    /**
     * Ignored in this stub; Clans' menu closes on a touch outside it.
     */
    public void setClosedOnTouchOutside(boolean close) {
    }

    public void setMenuButtonColorNormal(int color) {
        colorNormal = color;
        menuButton.setBackgroundColor(color);
    }

    public void setMenuButtonColorPressed(int color) {
        colorPressed = color;
    }

    public void setImageTint(int color) {
        menuButton.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }
}
