// Stand-in for androidx.constraintlayout.widget.ConstraintLayout: a FrameLayout; children keep their own gravity and margins.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ConstraintLayout extends android.widget.FrameLayout {
    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
