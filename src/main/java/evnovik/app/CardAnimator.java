package evnovik.app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ir.evnovik.ui.android.game.core.common.cards.CardHand;
import ir.evnovik.ui.android.game.core.common.cards.CardView;

import java.util.ArrayList;
import java.util.List;

/**
 * Moves a played card from its seat (the own hand, or the player's view) to the view its slot holds
 * for it on the table; there the slot takes the card.
 */
public class CardAnimator {
    public final ViewGroup parent;
    public final AnimationConfig config;
    public final List<ValueAnimator> running = new ArrayList<>();
    public final List<View> moving = new ArrayList<>();

    public CardAnimator(ViewGroup parent, AnimationConfig config) {
        this.parent = parent;
        this.config = config;
    }

    public void animate(final int seat, final Card card, int localSeat, CardHand hand, PlayerHandle[] seats, final CardSlot slot,
                        final AnimationCallback listener) {
        // The local seat's card starts at its view in the hand; another seat's starts at its
        // handle, cast to a View, while the seat is within the array; otherwise from is null and
        // the card starts at the parent's top left corner.
        View from = seat == localSeat ? hand.findCardView(card) : seats != null && seat < seats.length ? (View) seats[seat] : null;
        // Measured before removeCard, while the card's view is still in the hand.
        int[] start = offset(from);
        if (seat == localSeat)
            hand.removeCard(card);
        // The slot is given the source view's width, or 0 when there is no source view.
        CardView to = slot.getCardView(from != null ? from.getWidth() : 0);
        int[] end = offset(to);
        final CardView view = new CardView(parent.getContext(), DrawableResIds.defaultCardSheet);
        view.setCard(card);
        moving.add(view);
        // At least 1 by 1, so a target not laid out yet still gets a view to draw in.
        parent.addView(view, new FrameLayout.LayoutParams(Math.max(to.getWidth(), 1), Math.max(to.getHeight(), 1)));
        final ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(config.duration);
        // Straight-line move: with start (10, 0), end (110, 50) and f = 0.5, the card sits at (60,
        // 25).
        animator.addUpdateListener(animation -> {
            float f = (float) animation.getAnimatedValue();
            view.setTranslationX(start[0] + (end[0] - start[0]) * f);
            view.setTranslationY(start[1] + (end[1] - start[1]) * f);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The moving copy goes before the slot takes the card, and the listener hears
                // onStop last.
                running.remove(animator);
                moving.remove(view);
                parent.removeView(view);
                slot.releaseCard(seat, card);
                listener.onStop();
            }
        });
        running.add(animator);
        listener.onStart();
        animator.start();
    }

    /** Stops every card moving; none of them lands or tells its listener. */
    public void cancelAll() {
        for (ValueAnimator animator : new ArrayList<>(running)) {
            // Listeners go before cancel: cancel ends the animator, and onAnimationEnd would
            // otherwise land the card and call onStop.
            animator.removeAllListeners();
            animator.cancel();
        }
        running.clear();
        for (View view : moving) parent.removeView(view);
        moving.clear();
    }

    /** The view's place inside the parent (its top left corner there when it is not shown). */
    public final int[] offset(View view) {
        int[] place = new int[2];
        int[] origin = new int[2];
        // A view that is missing or not attached leaves both arrays at zero, giving (0, 0).
        if (view != null && view.isAttachedToWindow()) {
            view.getLocationInWindow(place);
            parent.getLocationInWindow(origin);
        }
        return new int[]{place[0] - origin[0], place[1] - origin[1]};
    }
}
