/*
 * Drives a card-table screen. createView finds the widgets, wires the play and pass buttons and
 * loads three sounds, and bindState refreshes selection mode, deck, revealed card, buttons and
 * extra cards from gameState. Event-bus handlers animate one shared card view: a reveal slides it
 * out, a discard pushes it further sideways, and a collect moves it vertically while fading it.
 * Because all three share cardAnimator, each handler cancels the running one first. While
 * gameState.isEmpty(), the hand works as a two-card picker, and onSelect passes the chosen pair to
 * setQueue.
 */
package evnovik.app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.evnovik.ui.android.game.core.common.cards.CardView;
import ir.evnovik.ui.android.game.hokm2x.widget.DiscardView;

import java.util.AbstractCollection;
import org.greenrobot.eventbus.Subscribe;

public class HokmTableView extends HokmTableFragment implements DiscardView.FirstTwoCardsListener {
    public CardView deckView;
    public CardView playedCard;

    public HokmControls gameState;
    public GameListener presenter;
    public DiscardView hokmWidget;
    public View playButton;
    public View passButton;
    public View followPanel;
    public CardView firstCard;
    public CardView secondCard;
    public ValueAnimator cardAnimator;

    public HokmTableView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return Hokm2xLayout.table;
    }

    @Override
    public LayoutMode getLayoutMode() {
        return LayoutMode.Portrait;
    }

    @Override
    public void bindState(HokmState holder) {
        super.bindState(holder);
        updateSelectMode();
        updateDeck();
        updatePlayedCard();
        updateButtons();
        hideExtraCards();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View contentView = super.createView(inflater, container);
        hokmWidget = contentView.findViewById(Hokm2xId.firstCardsSelector);
        hokmWidget.setOnFirst2CardsSelectListener(this);

        deckView = contentView.findViewById(Hokm2xId.deck);
        playedCard = contentView.findViewById(Hokm2xId.revealedCard);
        playButton = contentView.findViewById(Hokm2xId.playButton);
        passButton = contentView.findViewById(Hokm2xId.passButton);
        playButton.setOnClickListener(v -> requestPlay());
        passButton.setOnClickListener(v -> requestPass());
        followPanel = contentView.findViewById(Hokm2xId.followPanel);
        firstCard = contentView.findViewById(Hokm2xId.firstCard);
        secondCard = contentView.findViewById(Hokm2xId.secondCard);

        // Assumes the game given by the base class is a HokmControls; otherwise this cast throws.
        gameState = (HokmControls) game;
        // The sounds of a card turned up (undo), put aside (hint) and taken (end).
        final int revealSound = getGameState().load(R.raw.cards_reveal);
        final int discardSound = getGameState().load(R.raw.cards_discard);
        final int collectSound = getGameState().load(R.raw.cards_collect);
        // Each callback only plays its sound. The reveal, discard and collect handlers call
        // onUndo, onHint and onEnd respectively.
        presenter = new GameListener() {
            @Override
            public void onUndo() {
                getGameState().play(revealSound);
            }

            @Override
            public void onHint() {
                getGameState().play(discardSound);
            }

            @Override
            public void onEnd() {
                getGameState().play(collectSound);
            }
        };
        return contentView;
    }

    @Override
    @Subscribe
    public void onPlay(PlayEvent event) {
        // Overrides that only call super keep the base behavior; onHakem and onHand below add
        // refresh steps.
        super.onPlay(event);
    }

    @Override
    @Subscribe
    public void onCoverHands(CoverHandsEvent event) {
        super.onCoverHands(event);
    }

    @Override
    @Subscribe
    public void onRevealHands(RevealHandsEvent event) {
        super.onRevealHands(event);
    }

    @Override
    @Subscribe
    public void onPlayedCards(TargetHolder event) {
        super.onPlayedCards(event);
    }

    @Override
    @Subscribe
    public void onTotalPoint(TotalPointEvent event) {
        super.onTotalPoint(event);
    }

    @Override
    @Subscribe
    public void onSetPoint(SetPointEvent event) {
        super.onSetPoint(event);
    }

    @Override
    @Subscribe
    public void onHokm(HokmEvent event) {
        super.onHokm(event);
    }

    @Override
    @Subscribe
    public void onHakem(HakemEvent event) {
        super.onHakem(event);
        // Once a hakem is chosen, the follow panel and the two extra cards are hidden.
        hideExtraCards();
    }

    @Override
    @Subscribe
    public void onHand(HandEvent event) {
        super.onHand(event);
        // Only a hand dealt to this view's own seat changes the picker mode and the deck
        // visibility.
        if (event.getSeat() == seatOffset) {
            updateSelectMode();
            updateDeck();
        }
    }

    @Override
    @Subscribe
    public void onStateLoad(StateLoadEvent event) {
        super.onStateLoad(event);
    }

    @Subscribe
    public void onRevealCard(RevealCardEvent event) {
        // Cancelling fires the previous animator's end listener, which may hide the card. So the
        // card is reset and made visible only after the cancel.
        cancelAnimation();
        playedCard.setTranslationY(0);
        playedCard.setTranslationX(0);
        playedCard.setVisibility(View.VISIBLE);
        playedCard.setAlpha(1);
        playedCard.setCard(event.getCard());
        // For example, a 100x160 card moves 120 px sideways and 40 px vertically over 250 ms.
        final int xOffset = playedCard.getWidth() * 6 / 5;
        final int yOffset = playedCard.getHeight() / 4;
        // Direction is +1 (downward) when the current player is this seat, and -1 (upward)
        // otherwise.
        final int direction = HokmRules.getCurrentPlayer((Packet) gameState.getState()) == seatOffset ? 1 : -1;
        cardAnimator = ValueAnimator.ofFloat(0, 1);
        cardAnimator.addUpdateListener(animation -> {
            playedCard.setTranslationX((float) animation.getAnimatedValue() *
                    xOffset);
            playedCard.setTranslationY(direction * (float) animation.getAnimatedValue() *
                    yOffset);
        });
        cardAnimator.setDuration(250);
        cardAnimator.start();
        ((GameListener) presenter).onUndo();
        updateDeck();
        updateButtons();
    }

    @Subscribe
    public void onDiscardCard(SharedConstants event) {
        cancelAnimation();
        final int xOffset = playedCard.getWidth() * 6 / 5;
        // Starting from the current offset continues from where the reveal left the card, adding
        // one more card width plus a fifth.
        final float start = playedCard.getTranslationX();
        cardAnimator = ValueAnimator.ofFloat(0, 1);
        cardAnimator.addUpdateListener(animation -> playedCard.setTranslationX(start + (float) animation.getAnimatedValue() *
                xOffset));
        cardAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The card stays hidden until the next reveal makes it visible again.
                playedCard.setVisibility(View.INVISIBLE);
            }
        });
        cardAnimator.setDuration(400);
        cardAnimator.start();
        ((GameListener) presenter).onHint();
        updateButtons();
    }

    @Subscribe
    public void onCollectCard(IntHolder event) {
        cancelAnimation();
        final int yOffset = playedCard.getHeight() * 6 / 5;
        // A collect by this view's seat moves the card down (+1); any other seat moves it up.
        final int direction = event.getValue() == seatOffset ? 1 : -1;
        final float start = playedCard.getTranslationY();
        cardAnimator = ValueAnimator.ofFloat(0, 1);
        cardAnimator.addUpdateListener(animation -> {
            playedCard.setTranslationY(start + direction * (float) animation.getAnimatedValue() *
                    yOffset);
            // Alpha falls from 1 to 0 as the card moves, so the card is half transparent at the
            // midpoint.
            playedCard.setAlpha(1 - (float) animation.getAnimatedValue());
        });
        cardAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                playedCard.setVisibility(View.INVISIBLE);
                if (direction == 1) {
                    // Only a collect by this seat refreshes the own hand from state, after the
                    // card is gone.
                    ownCardView.setCards(gameState.getState().getHand(seatOffset));
                }
            }
        });
        cardAnimator.setDuration(400);
        cardAnimator.start();
        ((GameListener) presenter).onEnd();
        updateButtons();
    }

    @Override
    public void onCardClick(Card card) {
        // In picker mode a card can be added only while fewer than two are selected, but a
        // selected card can always be toggled off. With two chosen, tapping a third does nothing.
        if (gameState.isEmpty()) {
            final AbstractCollection<Card> selection = ownCardView.getSelectedCards();
            if (selection.size() < 2 || selection.contains(card)) {
                ownCardView.toggleSelection(card);
            }
            // The confirm control shows when exactly two cards are selected and hides at zero or
            // one.
            if (ownCardView.getSelectionSize() == 2) {
                hokmWidget.showConfirm();
            } else {
                hokmWidget.hideConfirm();
            }
        } else {
            super.onCardClick(card);
        }
    }

    @Override
    public void onSelect() {
        final AbstractCollection<Card> selection = ownCardView.getSelectedCards();
        // A selection of fewer than two cards is ignored, so nothing is queued.
        if (selection.size() == 2) {
            gameState.setQueue(selection.toArray(new Card[2]));
        }
    }

    public final void updateSelectMode() {
        if (gameState.isEmpty()) {
            hokmWidget.show();
        } else {
            hokmWidget.hide();
        }
    }

    public final void updateDeck() {
        final Packet state = (Packet) gameState.getState();
        if (gameState.hasNext()) {
            final int initialCardsDealed = state.getBufferSize() +
                    state.getHand(0).size() +
                    state.getHand(1).size();
            // For example, a buffer of 25 plus hands of 13 and 13 gives 51, which hides the deck
            // unless the last card's suit is 5. Any other total shows the deck.
            if (initialCardsDealed == 51 && state.getLastMessage().getSuit() != 5) {
                deckView.setVisibility(View.INVISIBLE);
            } else {
                deckView.setVisibility(View.VISIBLE);
            }
        } else {
            // With no next step, the deck is always hidden.
            deckView.setVisibility(View.INVISIBLE);
        }
    }

    public final void hideExtraCards() {
        // This only hides the views; nothing here shows them again once the hakem is selected.
        if (gameState.getState().isHakemSelected()) {
            followPanel.setVisibility(View.GONE);
            firstCard.setVisibility(View.GONE);
            secondCard.setVisibility(View.GONE);
        }
    }

    public final void updatePlayedCard() {
        final Packet state = (Packet) gameState.getState();
        playedCard.setCard(state.getLastMessage());
    }

    public final void updateButtons() {
        // Both buttons share one visibility, and INVISIBLE keeps their layout space.
        if (gameState.isReady()) {
            passButton.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.VISIBLE);
        } else {
            passButton.setVisibility(View.INVISIBLE);
            playButton.setVisibility(View.INVISIBLE);
        }
    }

    public final void requestPlay() {
        gameState.play();
    }

    public final void requestPass() {
        gameState.clearQueue();
    }

    public final void cancelAnimation() {
        // Does nothing before the first animation, while cardAnimator is still null.
        if (cardAnimator != null) {
            cardAnimator.cancel();
        }
    }
}
