/*
 * Text view that fades its text in and out without end while it is shown. The animation is built
 * once in the constructor, then started or cleared from the visibility callback, so it runs only
 * while this view itself is visible.
 */
package ir.evnovik.ui.android.game.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.appcompat.widget.AppCompatTextView;

public class BlinkTextView extends AppCompatTextView {
    public Animation blinkAnimation;

    public BlinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimation();
    }

    private void initAnimation() {
        // Fades from fully transparent to opaque over 600 ms; REVERSE with INFINITE repeats fades
        // it back out each cycle, which gives a steady blink.
        blinkAnimation = new AlphaAnimation(0, 1);
        blinkAnimation.setDuration(600);
        blinkAnimation.setStartOffset(20);
        blinkAnimation.setRepeatMode(Animation.REVERSE);
        blinkAnimation.setRepeatCount(Animation.INFINITE);
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The callback also fires when an ancestor's visibility changes; only changes to this view
        // start or stop the blink.
        if (changedView.equals(this)) {
            if (visibility == VISIBLE) {
                startAnimation(blinkAnimation);
            } else {
                clearAnimation();
            }
        }
    }
}
