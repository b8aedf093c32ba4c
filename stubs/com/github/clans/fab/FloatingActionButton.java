// Stand-in for Clans' FloatingActionButton (a button of a FloatingActionMenu): a round image button
// whose icon is tinted.
package com.github.clans.fab;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageTint(int color) {
        setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }
}
