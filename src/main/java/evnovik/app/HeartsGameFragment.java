/*
 * Draws a Hearts table and routes taps and game events to it. inflateViews binds the four hands
 * and score views into arrays indexed by absolute seat and sets up the trick view. refreshState
 * redraws everything from game.getState(), while the EventBus-subscribed handlers apply single
 * changes such as a played card, a new hand or a score. A card tap either builds a three-card swap
 * selection or plays the card, and after each play updateTurn picks a presenter action. Every
 * other method reads the views that inflateViews assigns.
 */
package evnovik.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.AbstractCollection;

import ir.evnovik.ui.android.game.core.common.cards.CardHand;
import ir.evnovik.ui.android.game.hearts.widget.SwapView;
import org.greenrobot.eventbus.Subscribe;

/**
 * Hearts table screen; seat arrays are indexed by absolute seat, with views placed relative to
 * seatOffset.
 */
public class HeartsGameFragment extends BaseFragment<GameHost> implements CardHand.OnCardClickListener, SwapView.SwapListener {

    public CardHand[] handCards;
    public CardHand playerHand;
    public WatchAngleView trickView;
    public PointView[] pointViews;
    public SwapView swapView;
    public HeartsPresenter presenter;

    public HeartsGameFragment(Context context) {
        super(context);
    }

    public int getLayoutId() {
        return R.layout.hearts_game_screen;
    }

    /**
     * Checked in order: the penalty card triggers onPrimary, then a suit-0 card while HeartsLogic
     * reports hearts not broken triggers onSecondary, and anything else triggers onStop.
     */
    public void updateTurn(PlayEvent event) {
        if (event.getCard().equals(HeartsLogic.PENALTY_CARD)) {
            presenter.onPrimary();
        } else if (event.getCard().getSuit() == 0 && !HeartsLogic.isHeartsBroken(game.getState())) {
            presenter.onSecondary();
        } else {
            presenter.onStop();
        }

    }

    /**
     * Hides the hand at every absolute seat except seatOffset, which is bound to the local
     * player's slot.
     */
    public final void hideOpponentCards() {
        for (int i = 0; i < 4; ++i) {
            if (i != seatOffset) {
                ((View) handCards[i]).setVisibility(View.GONE);
            }
        }

    }

    /**
     * Redraws everything from the game state, so it is safe to call after a full state load.
     */
    public final void refreshState() {
        HeartsState state = game.getState();
        for (int i = 0; i < 4; ++i) {
            pointViews[i].setPoint(state.getPoint(i));
        }
        trickView.showTrick(state.getHistory());
        // While collected cards are shown, all four hands are drawn from them; otherwise only the
        // local hand is filled and the others are hidden.
        if (state.isShowingCollectedCards()) {
            showHands(state.getCollectedCards());
        } else {
            playerHand.setCards(state.getHand(seatOffset));
            hideOpponentCards();
        }
        updateSwapButton();
    }

    public final void updateSwapButton() {
        if (game.isSwapPhase()) {
            swapView.setDirection(game.getState().getSwapDirection());
        } else {
            swapView.hide();
        }
    }

    public View inflateViews(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(getLayoutId(), container, false);
        handCards = new CardHand[4];
        // Layout slot 1 is always the local player; slots 2 to 4 follow clockwise, e.g. seatOffset
        // 2 puts seat 3 in slot 2 and seat 1 in slot 4.
        handCards[seatOffset] = (CardHand) v.findViewById(R.id.handCards1);
        handCards[(seatOffset + 1) % 4] = (CardHand) v.findViewById(R.id.handCards2);
        handCards[(seatOffset + 2) % 4] = (CardHand) v.findViewById(R.id.handCards3);
        handCards[(seatOffset + 3) % 4] = (CardHand) v.findViewById(R.id.handCards4);
        // Only the local hand gets a click listener, and it also notifies the trick view, which is
        // turned toward seatOffset.
        playerHand = handCards[seatOffset];
        playerHand.setOnClickListener(this);

        trickView = (WatchAngleView) v.findViewById(R.id.trickView);
        trickView.setWatchAngle(seatOffset);
        playerHand.addListener(trickView);

        pointViews = new PointView[4];
        // The score views use the same seat-to-slot rotation as the hands, so a PointEvent seat
        // indexes straight into this array.
        pointViews[seatOffset] = (PointView) v.findViewById(R.id.point1);
        pointViews[(seatOffset + 1) % 4] = (PointView) v.findViewById(R.id.point2);
        pointViews[(seatOffset + 2) % 4] = (PointView) v.findViewById(R.id.point3);
        pointViews[(seatOffset + 3) % 4] = (PointView) v.findViewById(R.id.point4);

        swapView = (SwapView) v.findViewById(R.id.swap);
        swapView.setOnSwapClickListener(this);

        return v;
    }

    @Override
    public View createGameView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {

        // The presenter is created here because updateTurn calls it after every played card.
        presenter = new ActionDialog(getContext(), new ResourceSource(getContext()));
        return inflateViews(inflater, container);
    }

    @Override
    public void showStatus() {
        super.showStatus();
        refreshState();
    }

    public final void showHands(CardList[] cards) {
        for (int i = 0; i < 4; ++i) {
            // cards needs at least four entries, one per absolute seat, and every hand, opponents
            // included, is made visible.
            handCards[i].setCards(cards[i]);
            ((View) handCards[i]).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCardClick(Card card) {
        if (game.isSwapPhase()) {
            AbstractCollection cards = playerHand.getSelectedCards();
            // A new card can be selected only while fewer than three are selected, but a selected
            // card can always be deselected. For example, with three cards selected, tapping a
            // fourth does nothing.
            if (cards.size() < 3 || cards.contains(card)) {
                playerHand.toggleSelection(card);
            }
            // The confirm control appears only when exactly three cards are selected.
            if (playerHand.getSelectionSize() == 3) {
                swapView.showConfirm();
            } else {
                swapView.hideConfirm();
            }
        } else if (game.isMyTurn() && game.canPlay(card)) {
            game.play(card);
        }
    }

    @Override
    public void onSwap() {
        if (game.isSwapPhase()) {
            CardList cards = playerHand.getSelectedCards();
            // Nothing is sent unless exactly three cards are selected.
            if (cards.size() == 3) {
                game.swapCards(cards);
            }
        }
    }

    @Subscribe
    public void onStateLoad(StateLoadEvent event) {
        refreshState();
    }

    @Subscribe
    public void onPlayedCards(TargetHolder event) {
        trickView.showTrick(event.getCards());
    }

    @Subscribe
    public void onHand(IndexedCards event) {
        // Hands for other seats are ignored, and a new local hand also refreshes the swap button.
        if (event.getIndex() == seatOffset) {
            playerHand.setCards(event.getCards());
            updateSwapButton();
        }
    }

    @Subscribe
    public void onPlay(PlayEvent event) {
        // The trick view is updated for every seat's play before the local hand and the presenter
        // react.
        trickView.playCard(event.getSeat(), event.getCard());
        if (event.getSeat() == seatOffset) {
            // If the card cannot be removed locally, the hand is rebuilt from the game state to
            // stay in sync.
            try {
                playerHand.removeCard(event.getCard());
            } catch (RuntimeException ignored) {
                playerHand.setCards(game.getState().getHand(seatOffset));
            }
        }
        updateTurn(event);
    }

    @Subscribe
    public void onPoint(PointEvent event) {
        pointViews[event.getSeat()].setPoint(event.getPoint());
    }

    @Subscribe
    public void onShowCollectedCards(ShowCollectedEvent event) {
        showHands(event.getCards());
    }

    @Subscribe
    public void onHideCollectedCards(HideCollectedEvent event) {
        hideOpponentCards();
    }

}
