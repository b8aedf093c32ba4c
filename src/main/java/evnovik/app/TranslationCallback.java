/*
 * Insets-animation callback that keeps a view visually in place while the keyboard animates.
 * onPrepare records the view's screen Y before the layout changes, and onStart measures it again.
 * onStart then offsets the view by the difference, onProgress eases that offset to zero, and onEnd
 * clears it.
 */
package evnovik.app;

import android.view.View;

import java.util.List;

public class TranslationCallback extends InsetsAnimation.Callback {
    public final View view;
    /**
     * Reused buffer for getLocationOnScreen, where index 1 holds the screen Y.
     */
    public final int[] location = new int[2];
    public int startY;
    public int translationY;

    public TranslationCallback(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public void onEnd(InsetsAnimation animation) {
        // Clears any offset left over, so the view rests at its laid-out position.
        view.setTranslationY(0);

    }

    @Override
    public void onPrepare(InsetsAnimation animation) {
        view.getLocationOnScreen(location);
        // Captured before the new layout applies, as the baseline that onStart subtracts from.
        startY = location[1];
    }

    @Override
    public Insets onProgress(Insets insets, List<InsetsAnimation> runningAnimations) {
        for (InsetsAnimation animation : runningAnimations) {
            // Only keyboard animations move the view. The first match sets the translation, and
            // the loop then stops.
            if ((animation.getTypeMask() & Insets.Type.keyboard()) != 0) {
                // At fraction 0 the full offset remains, and at 1 it reaches 0. With an offset of
                // 300, a fraction of 0.5 gives 150.
                float translation = MathUtils.lerp(translationY, 0, animation.getFraction());
                view.setTranslationY(translation);
                break;
            }
        }
        return insets;
    }

    @Override
    public InsetsAnimation.Bounds onStart(InsetsAnimation animation, InsetsAnimation.Bounds bounds) {
        view.getLocationOnScreen(location);
        int endY = location[1];
        // Example: a Y of 800 before and 500 after gives 300, so the view is first drawn at its
        // old position.
        translationY = startY - endY;
        view.setTranslationY(translationY);
        return bounds;
    }
}
