package evnovik.app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ir.evnovik.ui.android.game.core.common.cards.CardHand;
import ir.evnovik.ui.android.game.core.common.cards.CardView;

/**
 * Moves a played card from its seat (the own hand, or the player's view) to the seat's place on the
 * table, then shows it there. One card moves at a time: a new one, or finish, ends the one moving.
 */
public class PlayAnimator {
    public static final long DURATION = 250;

    public final ViewGroup container;
    public final CardHand ownHand;
    public final PlayerHandle[] playerViews;
    public final WatchAngleView table;
    public final int seatOffset;
    public ValueAnimator animator;

    public PlayAnimator(ViewGroup container, CardHand ownHand, PlayerHandle[] playerViews, WatchAngleView table, int seatOffset) {
        this.container = container;
        this.ownHand = ownHand;
        this.playerViews = playerViews;
        this.table = table;
        this.seatOffset = seatOffset;
    }

    public void animate(final int seat, final Card card, final AnimationCallback callback) {
        finish();
        View from = seat == seatOffset ? ownHand.findCardView(card) : (View) playerViews[seat];
        final int[] start = offset(from);
        if (seat == seatOffset)
            ownHand.removeCard(card);
        final View to = table.getPlayerCardView(seat);
        final CardView moving = new CardView(container.getContext(), DrawableResIds.defaultCardSheet);
        moving.setCard(card);
        container.addView(moving, new FrameLayout.LayoutParams(Math.max(to.getWidth(), 1), Math.max(to.getHeight(), 1)));
        final int[] end = offset(to);
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            float f = (float) animation.getAnimatedValue();
            moving.setTranslationX(start[0] + (end[0] - start[0]) * f);
            moving.setTranslationY(start[1] + (end[1] - start[1]) * f);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                container.removeView(moving);
                table.playCard(seat, card);
                callback.onStop();
            }
        });
        callback.onStart();
        animator.start();
    }

    /** Ends the card moving, which then shows in its place. */
    public void finish() {
        ValueAnimator running = animator;
        animator = null;
        if (running != null && running.isStarted())
            running.end();
    }

    /** The view's place inside the container (its top left corner there when it is not inside). */
    public final int[] offset(View view) {
        int[] place = new int[2];
        int[] origin = new int[2];
        if (view != null && view.isAttachedToWindow()) {
            view.getLocationInWindow(place);
            container.getLocationInWindow(origin);
        }
        return new int[]{place[0] - origin[0], place[1] - origin[1]};
    }
}
