/*
 * Builds a 200 ms linear animation that visually moves the target view from one captured on-screen
 * box to another. Callers snapshot the start and end views with captureBounds. createAnimationSet
 * then combines a scale, a rotation and a translation, each measured against the target view's
 * current size and screen position.
 */
package evnovik.app;

import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class AnimationBuilder {
    public RotatableView view;

    public class AnimationBounds {
        public int height;
        public int left;
        public int rotation;
        public int top;
        public int width;

        public AnimationBounds() {
        }
    }

    public AnimationBuilder(RotatableView view2) {
        this.view = view2;
    }

    public AnimationBounds captureBounds(RotatableView fromView) {
        AnimationBounds bounds = new AnimationBounds();
        int[] location = new int[2];
        fromView.getLocationOnScreen(location);
        bounds.left = location[0];
        bounds.top = location[1];
        // The cast drops any fraction, so 89.6 becomes 89, which matches no case in
        // createTranslation's switch.
        bounds.rotation = (int) fromView.getRotationDegrees();
        // Width and height swap when the view is not upright, so a view 100 wide and 40 high
        // records width 40 and height 100.
        if (fromView.isUpright()) {
            bounds.width = fromView.getWidth();
            bounds.height = fromView.getHeight();
        } else {
            bounds.width = fromView.getHeight();
            bounds.height = fromView.getWidth();
        }
        return bounds;
    }

    public int getDuration() {
        return 200;
    }

    public AnimationSet createAnimationSet(AnimationBounds from, AnimationBounds to) {
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setDuration((long) getDuration());
        animationSet.setInterpolator(new LinearInterpolator());
        animationSet.addAnimation(createScale(from, to));
        animationSet.addAnimation(createRotation(from, to));
        animationSet.addAnimation(createTranslation(from, to));
        return animationSet;
    }

    public RotateAnimation createRotation(AnimationBounds from, AnimationBounds to) {
        return new RotateAnimation((float) from.rotation, (float) to.rotation, 2, 0.0f, 2, 0.0f);
    }

    public ScaleAnimation createScale(AnimationBounds from, AnimationBounds to) {
        // Each factor is a captured size over the target view's size, so from.width 100 on a view
        // 200 wide starts at 0.5. The extra terms leave the values unchanged, and both pivots are
        // zero.
        return new ScaleAnimation((((1.0f * ((float) from.width)) / ((float) this.view.getWidth())) + (1.0f * 0.0f)) / 1.0f, ((((float) to.width) * 1.0f) / ((float) this.view.getWidth())) / 1.0f, (((1.0f * ((float) from.height)) / ((float) this.view.getHeight())) + (1.0f * 0.0f)) / 1.0f, ((((float) to.height) * 1.0f) / ((float) this.view.getHeight())) / 1.0f, 1, (2.0f * 0.0f) + 0.0f, 1, (2.0f * 0.0f) + 0.0f);
    }

    public TranslateAnimation createTranslation(AnimationBounds from, AnimationBounds to) {
        int[] location = new int[2];
        this.view.getLocationOnScreen(location);
        int fromXDelta = from.left - location[0];
        int toXDelta = to.left - location[0];
        int fromYDelta = from.top - location[1];
        int toYDelta = to.top - location[1];
        // Only end rotations of exactly 90, 180 or 270 in either sign shift the end offset by the
        // box's extent. For example, to.left 300 with the view at x 100 gives toXDelta 200, and
        // rotation 90 with to.height 50 makes it 250.
        switch (to.rotation) {
            case -270:
            case 90:
                toXDelta += to.height;
                break;
            case -180:
            case 180:
                toXDelta += to.width;
                toYDelta += to.height;
                break;
            case -90:
            case 270:
                toYDelta += to.width;
                break;
        }
        return new TranslateAnimation((float) fromXDelta, (float) toXDelta, (float) fromYDelta, (float) toYDelta);
    }
}
