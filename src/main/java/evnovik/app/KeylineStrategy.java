/*
 * Base class for carousel keyline arrangements. inverseLerp maps start to 0 and end to 1.
 */
package evnovik.app;

import android.view.View;

public abstract class KeylineStrategy {
    public static float inverseLerp(float value, float start, float end) {
        return 1.0f - ((value - end) / (start - end));
    }

    public abstract com.google.android.material.carousel.KeylineState createArrangement(CarouselHost host, View view);
}
