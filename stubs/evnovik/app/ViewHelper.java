// Stand-in for NineOldAndroids' ViewHelper under the name the code gives it: view rotation, at once or animated.
package evnovik.app;

import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewHelper {
    public static void setRotation(View view, float degrees) {
        view.setRotation(degrees);
    }

    public static ViewPropertyAnimator animate(View view) {
        return view.animate();
    }
}
