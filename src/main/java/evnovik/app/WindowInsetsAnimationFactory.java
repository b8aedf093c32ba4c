package evnovik.app;

import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public final class WindowInsetsAnimationFactory {

    /**
     * Creates a WindowInsetsAnimation instance.
     *
     * @param typeMask            the inset type mask
     * @param interpolator        the interpolator for the animation
     * @param durationMillis      the animation duration in milliseconds
     * @return a new WindowInsetsAnimation instance
     */
    public static WindowInsetsAnimation create(
            int typeMask,
            Interpolator interpolator,
            long durationMillis) {
        // Only usable where the platform provides WindowInsetsAnimation, which is API 30 and up.
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }
}
