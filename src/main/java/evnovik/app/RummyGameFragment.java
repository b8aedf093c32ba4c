/*
 * Drives the two-player rummy screen: it finds the views once, forwards taps on the deck, discard
 * pile, knock button and hand cards to the game, and animates the moves the game reports through
 * event-bus events. One floating card view, drawnCardView, carries each animated card between
 * screen points, and only one ValueAnimator is kept at a time. After each event the knock button
 * and indicators are recomputed from game state and the round controller is told what happened.
 * refreshState rebuilds everything for display and state loads, while onSetFinish reveals both
 * hands and plays any layoff before reporting the round end.
 */
package evnovik.app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import ir.evnovik.ui.android.game.core.common.cards.CardHand;
import ir.evnovik.ui.android.game.core.common.cards.CardView;
import ir.evnovik.ui.android.game.rummy.widget.DiscardedCardsView;

import java.util.List;
import org.greenrobot.eventbus.Subscribe;

/**
 * Game screen for a two-player rummy round. Per-player arrays are indexed by seat, so the local
 * seat is seatOffset and the other seat is (seatOffset + 1) % 2.
 */
public class RummyGameFragment extends BaseFragment<RummyPresenter> implements CardHand.OnCardClickListener, View.OnClickListener {

    /**
     * Indexed by absolute seat; handView is the same object as handViews[seatOffset].
     */
    public RummyHandContract[] handViews;
    public RummyHandContract handView;
    public DeckCounter deckView;
    public DiscardPile discardView;
    /**
     * Shared floating card used by every move animation; it is shown while an animation runs and
     * hidden when it ends.
     */
    public CardView drawnCardView;

    public Button knockButton;
    public View knockIndicator, ginIndicator, undercutIndicator;
    public ImageView[] turnIndicators;
    public PointView[] pointViews;

    /**
     * Only the latest animation is kept; starting a new one cancels the previous through
     * cancelAnimation.
     */
    public ValueAnimator cardAnimator;
    public ConcurrencyHandle roundController;

    public RummyGameFragment(Context context) {
        super(context);
    }

    /**
     * Rebuilds every view from the game's state. This runs when the fragment is shown and
     * when a state load arrives, so it must not depend on earlier events.
     */
    private void refreshState(){
        RummyRound state = game.getState();
        handView.setCards(state.getHand(seatOffset));
        // Points are read by absolute seat, matching how pointViews was filled.
        for(int i = 0; i < 2; i++)
            pointViews[i].setPoint(state.getPoint(i));
        // The deck counter is recomputed from the round state here, whereas draw events only call
        // deckView.take().
        deckView.setCount(RummyScoring.countUnseen(state));
        discardView.setDiscards(state.getDiscardPile());

        updateKnockButton();
        updateDeadWoodVisibility();
        updateIndicators();
    }

    /**
     * Wires the views so that index seatOffset is always the local player. The layout ids stay
     * fixed whichever seat the local player has.
     */
    private View inflateViews(LayoutInflater inflater, ViewGroup container){
        View view = inflater.inflate(getLayoutId(), container, false);

        // Players cards
        handView = (RummyHandContract) view.findViewById(GameIds.my_hand);
        handView.setOnClickListener(this);
        handView.addListener(new CardHeightSetter());
        handViews = new RummyHandContract[2];
        // The my_ ids always go to index seatOffset and the opponent_ ids to the other index; with
        // seatOffset 1, my_hand is stored at index 1 and opponent_hand at index 0.
        handViews[seatOffset] = handView;
        handViews[(seatOffset + 1) % 2] = (RummyHandContract) view.findViewById(GameIds.opponent_hand);
        handViews[seatOffset].setDeadWoodView((TextView) view.findViewById(GameIds.my_dead_wood));
        handViews[(seatOffset + 1) % 2].setDeadWoodView((TextView) view.findViewById(GameIds.opponent_dead_wood));

        // Player points
        pointViews = new PointView[2];
        pointViews[seatOffset] = (PointView) view.findViewById(GameIds.my_points);
        pointViews[(seatOffset + 1) % 2] = (PointView) view.findViewById(GameIds.opponent_points);

        // Player turn icons
        turnIndicators = new ImageView[2];
        turnIndicators[seatOffset] = view.findViewById(GameIds.my_turn);
        turnIndicators[(seatOffset + 1) % 2] = view.findViewById(GameIds.opponent_turn);

        // Deck view
        deckView = (DeckCounter) view.findViewById(GameIds.deck);
        ((View) deckView).setOnClickListener(this);

        // Discarded cards view
        discardView = (DiscardPile) view.findViewById(GameIds.discarded_cards);
        ((View) discardView).setOnClickListener(this);

        // Drawn card view
        drawnCardView = view.findViewById(GameIds.drawn_card);

        // Knock button
        knockButton = view.findViewById(GameIds.knock_button);
        knockButton.setOnClickListener(this);

        knockIndicator = view.findViewById(GameIds.knock_indicator);
        ginIndicator = view.findViewById(GameIds.gin_indicator);
        undercutIndicator = view.findViewById(GameIds.undercut_indicator);

        return view;
    }

    private void cancelAnimation(){
        if(cardAnimator != null)
            cardAnimator.cancel();
    }

    @Override
    public View createGameView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        roundController = new RoundController(getGameState());
        return inflateViews(inflater, container);
    }

    /**
     * Puts a card into a hand view and flies drawnCardView from target, a Point or a View, to that
     * card's slot. The slot stays hidden until the flight ends, then is shown again before
     * onFinish runs. The flight waits for the hand's next global layout, so it starts only once
     * the hand has placed the card and the end point is final.
     */
    public final void moveCard(RummyHandContract fromView, Card card, final Object target, final boolean hide, final Runnable onFinish){
        // Until the round is finished, an inactive local player only sees the card back, so the
        // back is used both to add and to find the view.
        if(!session.getLocalPlayer().isActive() && !game.getState().isFinished())
            card = Card.BACK;

        // With hide false the card must already be in the hand, as animateCardMoves arranges.
        if(hide)
            fromView.addCard(card);
        final CardView cardView = fromView.findCardView(card);
        cardView.setVisibility(View.INVISIBLE);

        final View handLayout = (View) fromView;
        handLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                animateCardView(drawnCardView, target, cardView, false, new Runnable() {
                    @Override
                    public void run() {
                        cardView.setVisibility(View.VISIBLE);
                        if(onFinish != null)
                            onFinish.run();
                    }
                });
                // The listener removes itself after the first layout; otherwise every later layout
                // of the hand would start another flight.
                handLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public final void moveDrawnCardToHand(Card card, View fromView){
        moveCard(handView, card, fromView, true, null);
    }

    /**
     * Screen coordinates of the view's top-left corner.
     */
    public final Point getScreenLocation(View view){
        int[] coordinates = new int[2];
        view.getLocationOnScreen(coordinates);
        return new Point(coordinates[0], coordinates[1]);
    }

    /**
     * Moves the cards one at a time: each flight's end callback starts the next, and onFinish runs
     * after the last card, or at once for an empty list. The list is consumed by removal from its
     * front.
     */
    public final void animateCardMoves(final RummyHandContract fromView, final RummyHandContract toView, final List<Card> cards, final Runnable onFinish){
        if(cards.size() == 0){
            onFinish.run();
            return;
        }

        Card card = cards.remove(0);
        // The start point is read before the card view is removed from the source hand.
        final Point initialPoint = getScreenLocation(fromView.findCardView(card));
        fromView.removeCardView(card);
        drawnCardView.setCard(card);
        moveCard(toView, card, initialPoint, false, new Runnable() {
            @Override
            public void run() {
                animateCardMoves(fromView, toView, cards, onFinish);
            }
        });

        // The controller is told of each card as its flight starts, not when it lands.
        roundController.onCardMoved();
    }

    public final void animateCardView(final View view, Object from, Object to, final boolean fade, final Runnable onFinish){
        // Either end may be a Point or a View; a View is turned into its screen location at call
        // time.
        final Point start = (from instanceof Point)? (Point) from : getScreenLocation((View) from);
        final Point end = (to instanceof Point)? (Point) to : getScreenLocation((View) to);

        // The old animation is cancelled before the view is made visible: ValueAnimator.cancel
        // runs the old end listener, which hides the view and calls its onFinish, so cancelling
        // afterwards would hide the new flight.
        cancelAnimation();
        view.setVisibility(View.VISIBLE);

        cardAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        cardAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Position is the start plus the animated fraction of the distance; from x 100 to
                // x 300, a fraction of 0.5 puts the view at 200.
                view.setX(start.x + (end.x - start.x) * (float) animation.getAnimatedValue());
                view.setY(start.y + (end.y - start.y) * (float) animation.getAnimatedValue());
                if(fade)
                    view.setAlpha(1.0f - (float) animation.getAnimatedValue());
            }
        });

        cardAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setVisibility(View.INVISIBLE);
                // Alpha is reset so a faded flight does not leave the shared view transparent for
                // the next one.
                view.setAlpha(1.0f);
                if(onFinish != null)
                    onFinish.run();
            }
        });

        cardAnimator.setDuration(400);
        cardAnimator.start();
    }

    public final void updateTurnIndicators(){
        for(int x = 0; x < 2; x++)
            turnIndicators[x].setVisibility(game.getState().isKnocked() && game.getState().getTurn() == x? View.VISIBLE : View.INVISIBLE);
    }

    public final void updateDeadWoodVisibility(){
        // The local deadwood shows while the local player is active or once the round is finished;
        // the opponent's shows only once it is finished.
        handViews[seatOffset].getDeadViewView().setVisibility(session.getLocalPlayer().isActive() || game.getState().isFinished()? View.VISIBLE : View.INVISIBLE);
        handViews[(seatOffset + 1) % 2].getDeadViewView().setVisibility(game.getState().isFinished()? View.VISIBLE : View.INVISIBLE);
    }

    public final void updateIndicators(){
        this.knockIndicator.setVisibility(game.isMyTurn()? View.VISIBLE : View.GONE);
        this.ginIndicator.setVisibility(game.isDrawPhase() ? View.VISIBLE : View.GONE);
        undercutIndicator.setVisibility(game.canUndercut() ? View.VISIBLE : View.GONE);
    }

    public final void updateKnockButton(){
        // Shown only on the local player's turn, and only when the game allows a knock.
        this.knockButton.setVisibility(game.isMyTurn() && game.canKnock()? View.VISIBLE : View.GONE);
    }


    public int getLayoutId(){
        return GameLayouts.rummy_game;
    }

    @Override
    public LayoutMode getLayoutMode() {
        return LayoutMode.Landscape;
    }


    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Taps on the deck or the discard pile are ignored outside the draw phase.
        if(viewId == GameIds.deck){
            if(game.isDrawPhase())
                game.drawFromDeck();
        } else if(viewId == GameIds.discarded_cards){
            if(game.isDrawPhase()){
                game.takeDiscarded();
            }
        } else if(viewId == GameIds.knock_button)
            game.knock();
    }


    @Override
    public void onCardClick(Card card) {
        // A tap on a hand card discards it only on the local turn and only when the game accepts
        // that card.
        if(game.isMyTurn() && game.canDiscard(card))
            game.discard(card);
    }

    @Override
    public void showStatus() {
        super.showStatus();
        refreshState();
    }


    @Subscribe
    public void onDiscard(final DiscardEvent event){
        drawnCardView.setCard(event.getCard());
        // For the local seat the card flies from its slot in the hand, read before the card is
        // removed; other seats start at the pile's left edge at y 0. In both cases the pile gets
        // the event's real card only when the flight ends.
        if(event.getPlayer() == seatOffset){
            Card card = event.getCard();
            // An inactive local player's hand holds the card back, so the back is what is looked
            // up and removed.
            if(!session.getLocalPlayer().isActive())
                card = Card.BACK;
            final Point point = getScreenLocation(handView.findCardView(card));
            handView.removeCard(card);
            animateCardView(drawnCardView, point, discardView, false, new Runnable() {
                @Override
                public void run() {
                    discardView.addCard(event.getCard());
                }
            });
        } else
            animateCardView(drawnCardView, new Point(((DiscardedCardsView) discardView).getLeft(), 0), discardView, false, new Runnable() {
                @Override
                public void run() {
                    discardView.addCard(event.getCard());
                }
            });
        // Controls are updated at once, while the pile itself changes later, in the animation
        // callback.
        updateKnockButton();
        updateIndicators();

        roundController.onCardMoved();
    }

    @Subscribe
    public void onTakeDiscardedCard(TakeDiscardEvent event){
        drawnCardView.setCard(event.getCard());
        // The local player's card flies from the discard pile into the hand; another player's card
        // flies from the pile toward the pile's left edge and fades out.
        if(event.getPlayer() == seatOffset)
            moveDrawnCardToHand(event.getCard(), (View) discardView);
        else
            animateCardView(drawnCardView, discardView, new Point(((View) discardView).getLeft(), 0), true, null);
        // The pile's top card is removed at once, without waiting for the flight to end.
        discardView.remove();
        updateKnockButton();
        updateIndicators();

        roundController.take();
    }

    @Subscribe
    public void onDrawNewCard(DrawEvent event){
        // The deck counter changes first, then the drawn card is animated out of the deck, as in
        // onTakeDiscardedCard.
        deckView.take();
        drawnCardView.setCard(event.getCard());
        if(event.getPlayer() == seatOffset)
            moveDrawnCardToHand(event.getCard(), (View) deckView);
        else
            animateCardView(drawnCardView, deckView, new Point(((View) deckView).getLeft(), 0), true, null);
        updateKnockButton();
        updateIndicators();

        roundController.take();
    }

    @Subscribe
    public void onKnock(KnockEvent event) {
        updateTurnIndicators();
        updateKnockButton();
        updateIndicators();

        roundController.onKnock();
    }

    @Subscribe
    public void onNewSet(ReservedHolderB event){
        // A new set clears the pile, resets and shows the deck and pile, and hides the opponent's
        // hand again; seatOffset == 0 ? 1 : 0 picks the same index as (seatOffset + 1) % 2.
        discardView.clear();
        deckView.setCount(31);
        ((View) discardView).setVisibility(View.VISIBLE);
        ((View) deckView).setVisibility(View.VISIBLE);

        ((View) handViews[seatOffset == 0 ? 1 : 0]).setVisibility(View.INVISIBLE);

        updateDeadWoodVisibility();
        updateTurnIndicators();
        updateIndicators();
    }

    @Subscribe
    public void onDeal(DealEvent event) {
        // Only the local seat's deal is shown and reported; deal events for other seats are
        // ignored here.
        if(event.getPlayer() == seatOffset) {
            handView.setCards(event.getCards());
            roundController.onDeal();
        }
    }

    @Subscribe
    public void onPoint(PointEvent event){
        // The event's seat indexes pointViews directly as an absolute seat.
        pointViews[event.getSeat()].setPoint(event.getPoint());
    }

    public final void handleRoundEnd(RoundOutcome type){
        // Rummy and BigRummy both go to onRummy and Undercut goes to onUndercut; any other outcome
        // triggers no controller call.
        if(type == RoundOutcome.Rummy || type == RoundOutcome.BigRummy)
            roundController.onRummy();
        else if(type == RoundOutcome.Undercut){
            roundController.onUndercut();
        }
    }

    @Subscribe
    public void onSetFinish(final SessionBundle event){
        // Both hands are replaced with the hands carried by the event, indexed by seat.
        for(int i = 0; i < 2; i++)
            handViews[i].setCards(event.getHands()[i]);

        // The seat whose turn it is receives the laid-off cards and the other seat gives them;
        // with turn 1, cards move from hand 0 to hand 1.
        final int opponent = game.getState().getTurn() == 0? 1 : 0;
        final int player = game.getState().getTurn();

        ((View) handViews[this.seatOffset == 0? 1 : 0]).setVisibility(View.VISIBLE);
        ((View) discardView).setVisibility(View.INVISIBLE);
        ((View) deckView).setVisibility(View.INVISIBLE);

        updateDeadWoodVisibility();

        // With laid-off cards the moves start after a 1000 ms delay and the round end is handled
        // after the last move; with none it is handled at once.
        if(event.getLayoff().getLaidOffCards().size() > 0){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The receiving hand is rearranged with the knocker split, and the laid-off
                    // cards' slots are hidden so each appears only when its flight lands.
                    handViews[player].setHandState(event.getLayoff().getKnockerSplit());
                    for(Card card : event.getLayoff().getLaidOffCards())
                        handViews[player].findCardView(card).setVisibility(View.INVISIBLE);
                    // The layoff's card list is consumed by animateCardMoves.
                    animateCardMoves(handViews[opponent], handViews[player], event.getLayoff().getLaidOffCards(), new Runnable() {
                        @Override
                        public void run() {
                            handleRoundEnd(event.getEndType());
                        }
                    });
                }
            }, 1000);
        } else {
            handleRoundEnd(event.getEndType());
        }

    }

    /**
     * Listens for card height changes and gives the deck, the pile and the floating card that same
     * height.
     */
    public class CardHeightSetter implements CardHeightListener {

        public final void setViewHeight(final View view, final int height){
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = height;
            view.setLayoutParams(params);
            // The layout request is posted 100 ms later rather than made at once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.requestLayout();
                }
            }, 100);
        }

        @Override
        public void setCardHeight(int height) {
            setViewHeight((View) deckView, height);
            setViewHeight((View) discardView, height);
            setViewHeight(drawnCardView, height);
        }
    }

    @Subscribe
    public void onStateLoad(StateLoadEvent event){
        // A loaded state replaces everything shown, so the whole screen is rebuilt.
        refreshState();
    }
}
