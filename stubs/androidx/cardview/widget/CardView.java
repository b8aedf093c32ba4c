// Stand-in for androidx.cardview.widget.CardView: a FrameLayout whose outline has rounded corners of
// the set radius, clipped to it; its elevation is the View's own.
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    public float radius;

    /**
     * Ignores cardCornerRadius in attrs, unlike CardView; radius starts at 0.
     */
    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidateOutline();
    }
}
