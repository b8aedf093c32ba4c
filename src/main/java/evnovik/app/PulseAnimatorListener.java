/*
 * Animator update listener whose callback does nothing on each frame.
 */
package evnovik.app;

import android.animation.ValueAnimator;

public class PulseAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }
}
