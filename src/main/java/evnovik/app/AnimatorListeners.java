/*
 * Lets callers attach optional start and end callbacks to a ViewPropertyAnimator as function
 * objects instead of writing an adapter. setListeners installs one AnimatorListenerAdapter that
 * forwards just those two events, and setListeners$default nulls the callbacks picked by the mask
 * before delegating.
 */
package evnovik.app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewPropertyAnimator;

public final class AnimatorListeners
{
    /**
     * Returns whatever setListener returns, so calls can be chained; a null callback is skipped,
     * and cancel or repeat events fall to the adapter's empty defaults.
     */
    public static final ViewPropertyAnimator setListeners(final ViewPropertyAnimator viewPropertyAnimator, final UnaryFunction<? super Animator, UnitValue> onEnd, final UnaryFunction<? super Animator, UnitValue> onStart) {
        KotlinIntrinsics.checkNotNullParameter(viewPropertyAnimator, "$this$setAnimatorListener");
        return viewPropertyAnimator.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animator) {
                if (onEnd != null) {
                    onEnd.invoke(animator);
                }
            }
            
            @Override
            public void onAnimationStart(final Animator animator) {
                if (onStart != null) {
                    onStart.invoke(animator);
                }
            }
        });
    }
    
    // Each set bit in the mask replaces the matching listener with null.
    public static ViewPropertyAnimator setListeners$default(final ViewPropertyAnimator viewPropertyAnimator, UnaryFunction onEnd, UnaryFunction onStart, int n, final Object o) {
        // Mask 3 nulls both callbacks, so the adapter does nothing; mask 2 keeps onEnd and drops
        // onStart. The trailing Object is never read.
        if ((n & 0x1) != 0x0) {
            onEnd = null;
        }
        if ((n & 0x2) != 0x0) {
            onStart = null;
        }
        return setListeners(viewPropertyAnimator, (UnaryFunction<? super Animator, UnitValue>)onEnd, (UnaryFunction<? super Animator, UnitValue>)onStart);
    }
}
