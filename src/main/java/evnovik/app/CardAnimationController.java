/*
 * Runs deal animations with pooled card views. dealCard takes a view from cardPool, records that
 * view's card in dealtCards and passes the view, wrapped in a CardViewProvider, to the shared
 * CardAnimator. When that animation stops, the card goes back to the pool and is removed from
 * dealtCards. clearCards cancels the running animations and recycles whatever is still recorded,
 * so dealtCards holds the cards dealt but not yet stopped.
 */
package evnovik.app;

import android.view.ViewGroup;

import ir.evnovik.ui.android.game.core.common.cards.CardHand;
import ir.evnovik.ui.android.game.core.common.cards.CardView;

import java.util.ArrayList;
import java.util.List;

public class CardAnimationController {
    public final CardAnimator animator;
    public final ir.evnovik.ui.android.game.core.common.cards.CardHand cardStyle;
    public final PlayerHandle[] cardSlots;
    public final CardSource cardPool;
    public final int cardLimit;
    /**
     * Counter that only grows; dealCard uses its value modulo 16 as the second argument of each
     * pooled view's Card, so the deal made when it is 16 reuses 0.
     */
    public int cardIndex;
    public final List<Card> dealtCards;

    public CardAnimationController(ViewGroup parent, CardHand cardHand, PlayerHandle [] bases, CardSource cardPool, int maxWidth) {
        animator  = new CardAnimator(parent, AnimationConfig.DEFAULT);
        this.cardStyle = cardHand;
        this.cardSlots = bases;
        this.cardPool = cardPool;
        this.cardLimit = maxWidth;
        this.dealtCards = new ArrayList<>();
    }

    public void dealCard(int base, Card card, AnimationCallback listener) {
        // The view shows its own Card, not the card argument, which goes only to the animator; for
        // example, cardIndex 17 builds new Card(5, 1) and leaves cardIndex at 18.
        final CardView view = cardPool.acquireCard(new Card(5,cardIndex++ % 16));
        dealtCards.add(view.getCard());
        animator.animate(base, card, cardLimit, cardStyle,cardSlots, new CardViewProvider(view), new AnimationCallback() {
            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            public void onStop() {
                // The card is recycled and untracked before the caller's onStop runs, so the
                // listener sees the card already returned.
                cardPool.recycleCard(view.getCard());
                dealtCards.remove(view.getCard());
                if (listener != null) {
                    listener.onStop();
                }
            }
        });
    }

    public void clearCards() {
        animator.cancelAll();
        for (Card card : dealtCards) {
            cardPool.recycleCard(card);
        }
        dealtCards.clear();
    }

    /**
     * Adapter that gives the animator one fixed view whatever width it asks for; releaseCard goes
     * to the pool's onCardReleased and the other callbacks do nothing.
     */
    public class CardViewProvider implements CardSlot {

        public final CardView cardView;

        public CardViewProvider(CardView cardView) {
            this.cardView = cardView;
        }

        @Override
        public CardView getCardView(int width) {
            return cardView;
        }

        @Override
        public void releaseCard(int id, Card card) {
            cardPool.onCardReleased(card);
        }

        public void onStateChanged(Trick x) {

        }

        @Override
        public void setWatchAngle(int rotation) {

        }

        public void setCardHeight(int height) {

        }
    }
}
