/*
 * Image button that remembers the visibility last requested through setVisibility, separately from
 * changes made internally. setVisibilityInternal with false changes what is shown but keeps the
 * remembered value, so getUserSetVisibility still returns what the caller asked for.
 */
package evnovik.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

@SuppressLint("AppCompatCustomView")
public class VisibilityImageButton extends ImageButton {
    public int userSetVisibility;

    public VisibilityImageButton(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public final void setVisibilityInternal(int i, boolean z) {
        super.setVisibility(i);
        if (z) {
            this.userSetVisibility = i;
        }
    }

    public final int getUserSetVisibility() {
        return this.userSetVisibility;
    }

    @Override
    public void setVisibility(int i) {
        setVisibilityInternal(i, true);
    }

    public VisibilityImageButton(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Seeds the remembered value from the visibility the view has after construction.
        this.userSetVisibility = getVisibility();
    }
}
