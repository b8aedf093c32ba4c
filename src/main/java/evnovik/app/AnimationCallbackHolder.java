/*
 * Adapts the platform Animatable2 callback to two overridable no-op hooks, so a subclass overrides
 * only the start or end event it cares about.
 */
package evnovik.app;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public abstract class AnimationCallbackHolder {

    public Animatable2.AnimationCallback callback;

    public Animatable2.AnimationCallback getCallback() {
        // Built on the first call and cached in the public field, so later calls return the same
        // instance unless that field is reassigned.
        if (callback == null) {
            callback = new Animatable2.AnimationCallback() {
                @Override
                public void onAnimationEnd(Drawable drawable) {
                    onAnimationEnd2(drawable);
                }

                @Override
                public void onAnimationStart(Drawable drawable) {
                    onAnimationStart2(drawable);
                }
            };
        }
        return callback;
    }

    public void onAnimationStart2(Drawable drawable) {
    }

    public void onAnimationEnd2(Drawable drawable) {
    }

}
