/*
 * Shows a die as a seat-coloured backdrop with a face image on top. It rolls by spinning the face
 * while stepping through faces. The Roller drives both animations for 300 ms and ends on the
 * requested face, while clearSeat and setSeat change only the backdrop.
 */
package ir.evnovik.ui.android.game.mench.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import evnovik.app.Dice;
import evnovik.app.DiceBaseView;
import evnovik.app.MenchImages;

public class DiceView extends ViewGroup implements Dice {
    /**
     * One backdrop for each of four seats, so setSeat takes 0 to 3.
     */
    public static final int[] FACES = {MenchImages.diceSeat0, MenchImages.diceSeat1, MenchImages.diceSeat2, MenchImages.diceSeat3};
    public ImageView      face;
    public DiceBaseView   backdrop;
    public Roller         roller;

    public DiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public void clearSeat() {
        backdrop.setImageDrawable(null);
    }

    @Override
    public void setSeat(int side) {
        backdrop.setImageResource(FACES[side]);
    }

    @Override
    public void roll(int animChoice) {
        roller.roll(animChoice);
    }

    public final void init() {
        backdrop = new DiceBaseView(getContext());
        addView(backdrop);
        face = new ImageView(getContext());
        face.setAdjustViewBounds(true);
        addView(face);
        roller = new Roller();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        // The backdrop fills the width square, and the face is 60% of it, centred: width 100 puts
        // the face from 20 to 80.
        int faceSize = (int) (width * 0.6f);
        backdrop.layout(0, 0, width, width);
        face.layout(
                (width - faceSize) / 2,
                (width - faceSize) / 2,
                (width + faceSize) / 2,
                (width + faceSize) / 2
        );
    }

    @Override
    public void set(int value) {
        // Values of 0 or less show the dice6 drawable; other values look up dice plus the value by
        // name.
        int id = getResources().getIdentifier("dice" + (value <= 0?6:value), "drawable", getContext().getPackageName());
        face.setImageResource(id);
    }

    public class Roller implements ValueAnimator.AnimatorUpdateListener {
        public RotateAnimation     spin;
        public ValueAnimator       counter;
        public int                 startFace;
        public boolean             rolling;

        public Roller() {
            // Five full turns about the centre, slowing at the end.
            spin = new RotateAnimation(
                    0, 1800, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            );
            spin.setDuration(300);
            spin.setInterpolator(new DecelerateInterpolator());
            // The face steps from 0 to 5 evenly over 300 ms, and the repeated 5 holds the last
            // face for the final sixth.
            counter = ValueAnimator.ofInt(0, 1, 2, 3, 4, 5, 5);
            counter.setDuration(300);
            counter.setInterpolator(new LinearInterpolator());
            counter.addUpdateListener(this);
            counter.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    rolling = false;
                }
            });
        }

        public void roll(int finalFace) {
            if (rolling) {
                // Cancelling an earlier roll fires its end listener, which clears rolling before
                // it is set again below.
                face.clearAnimation();
                counter.cancel();
            }
            startFace = finalFace;
            counter.start();
            face.startAnimation(spin);
            rolling = true;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator anim) {
            // Shows (step + startFace) % 6 + 1, which ends on startFace for values 1 to 6:
            // startFace 3 shows 4 first and 3 at step 5.
            DiceView.this.set(((int) anim.getAnimatedValue() + startFace) % 6 + 1);
            if (!anim.isRunning())
                rolling = false;
        }
    }
}
