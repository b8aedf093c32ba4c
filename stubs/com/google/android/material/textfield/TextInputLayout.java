// Stand-in for com.google.android.material.textfield.TextInputLayout: a vertical box holding the text field.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;

public class TextInputLayout extends android.widget.LinearLayout {
    public TextInputLayout(Context context) {
        super(context);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
