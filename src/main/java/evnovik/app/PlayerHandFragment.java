/*
 * Shows a two-seat card table and the local player's hand, and reacts to game events delivered to
 * its @Subscribe methods. createGameView inflates the layout, creates a HandViewHolder for the
 * table, and fills arrays of score, count, captured-card and card-point views indexed by seat.
 * Every handler uses those fields, so that method has to run first. The handlers and refresh read
 * the shared game state, redraw views, and pass play, collect and count milestones to
 * roundController. HandViewHolder highlights table cards from the current MoveSelection and
 * animates collected cards away.
 */
package evnovik.app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.evnovik.ui.android.game.core.common.cards.CardHand;
import ir.evnovik.ui.android.game.core.common.cards.CardView;
import ir.evnovik.ui.android.game.core.common.cards.SingleRowHandView;

import java.util.List;
import org.greenrobot.eventbus.Subscribe;

public class PlayerHandFragment extends BaseFragment<PlayerHand> implements CardHand.OnCardClickListener {

   public PlayerHandFragment(Context context) {
      super(context);
   }

   /**
    * Created in createGameView as a SettingsPublisher, and told about plays, collections and
    * finished counts.
    */
   public Publisher roundController;

   /**
    * Wraps the table view and the collected-cards row. As an inner class it reads the fragment's
    * game and seatOffset directly.
    */
   public class HandViewHolder implements CardHand.OnCardClickListener, CardSource {
      public final CardHand view;
      public final SingleRowHandView handRow;

      public HandViewHolder(View view) {
         this.view = view.findViewById(R.id.table);
         this.view.disableSorting();
         this.view.setOnClickListener(this);
         this.handRow = view.findViewById(R.id.collected_cards);
      }

      /**
       * Highlights in order of priority, and returns without touching any view when the selection
       * has no options. Pending cards come first. Otherwise, if a choice is needed, the origin is
       * tinted red at alpha 50 and, while the game is active, every option card blue; this branch
       * doesn't clear earlier highlights. In any other case the first option is shown green
       * through highlightCards.
       */
      public void updateSelection() {
         MoveSelection selection = game.getState().getSelection();

         if (!selection.hasOptions()) {
            return;
         }

         boolean validCardsVisible = game.isActive();

         if (selection.getPending().size() > 0) {
            highlightCards(selection.getPending());
            return;
         }

         if (!selection.hasOptions())
            return;

         if (selection.needsChoice()) {
            view.highlightCard(selection.getOrigin(), Color.argb(50, 255, 0, 0));

            if (validCardsVisible) {
               for (List<Card> option : selection.getOptions()) {
                  for (Card card : option) {
                     view.highlightCard(card, Color.argb(50, 0, 0, 255));
                  }
               }
            }
         } else {
            highlightCards(selection.getOptions().get(0));
         }
      }

      public void onCardPlayed(Card card) {
         view.addCard(card);
         updateSelection();
      }

      /**
       * Moves the collected cards from the table into handRow, then over 500 ms slides that row by
       * up to its top offset and fades it out. sign is 1, which moves the row down, when the
       * relevant player is this seat: the current player while options remain, otherwise the next
       * player. For example, with top 300, the row is 150 px down at alpha 0.5 halfway through.
       * When the animation ends, the row is emptied and reset.
       */
      public void animateCollect(List<Card> items) {
         view.removeCards(items);
         handRow.setCards(new CardList(items));
         final int top = handRow.getTop();
         int sign =
               (game.getState().getSelection().hasOptions() ? game.getState().getCurrentPlayer() :
                     game.getState().getNextPlayer()) == seatOffset ? 1 : -1;

         ValueAnimator animator = ValueAnimator.ofFloat(0f, 1);
         animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
               handRow.setTranslationY(sign * ((float) animation.getAnimatedValue()) * top);
               handRow.setAlpha(1 - (float) animation.getAnimatedValue());
            }
         });
         animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
               super.onAnimationEnd(animation);
               handRow.removeAllCards();
               handRow.setAlpha(1);
               handRow.setTranslationY(0);
            }
         });
         animator.setDuration(500);
         animator.start();
      }

      /**
       * Acts only when game.isFinished() returns true. A card that is playable toggles its
       * selection. Once the selected cards and the selection origin together satisfy
       * CardRules.makesEleven, the selected cards go to game.addAll.
       */
      @Override
      public void onCardClick(Card card) {
         if (!game.isFinished()) {
            return;
         }
         if (isPlayable(card)) {
            view.toggleSelection(card);

            CardList selectedCards = view.getSelectedCards();

            if (CardRules.makesEleven(selectedCards, game.getState()
                  .getSelection().getOrigin())) {
               game.addAll(selectedCards);
            }
         }
      }

      /**
       * Clears all table highlights, then tints the selection origin and each given card green at
       * alpha 50.
       */
      public void highlightCards(List<Card> item) {
         view.clearHighlights();
         view.highlightCard(game.getState().getSelection().getOrigin(),
                 Color.argb(50, 0, 255, 0));

         for (Card card : item) {
            view.highlightCard(card, Color.argb(50, 0, 255, 0));
         }
      }

      /**
       * A card is playable if it equals any card in any option, found by a linear scan through
       * every option.
       */
      public boolean isPlayable(Card card) {
         for (List<Card> option : game.getState().getSelection()
               .getOptions()) {
            for (Card op : option) {
               if (card.equals(op))
                  return true;
            }
         }

         return false;
      }

      public void refreshHand() {
         view.setCards(new CardList(((ListController) game.getState()).getTableCards()));
         updateSelection();
      }

      /**
       * CardSource hook: adds the card to the table and returns its view. recycleCard removes the
       * card again, and onCardReleased passes it on to onCardPlayed.
       */
      @Override
      public CardView acquireCard(Card card) {
         view.addCard(card);
         return view.findCardView(card);
      }

      @Override
      public void recycleCard(Card card) {
         view.removeCard(card);
      }

      @Override
      public void onCardReleased(Card card) {
         onCardPlayed(card);
      }
   }

   /**
    * Handles clicks on the player's own hand. While the game is active, a card the game reports it
    * contains is passed to game.addCard.
    */
   @Override
   public void onCardClick(Card card) {
      if (game.isActive()) {
         if (game.containsCard(card)) {
            game.addCard(card);
         }
      }
   }

   public HandViewHolder handHolder;
   public CardHand handView;
   /**
    * Each of these per-seat arrays has length 2 and is filled in createGameView.
    */
   public PointSetter[] pointViews;
   public CountView[] countViews;
   public CardHand[] cardViews;
   public PointSetter[] cardPointViews;
   public TextView messageView;

   public View actionsView;

   @Override
   public View createGameView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // A new controller is built each time the view is created, bound to the current game state.
      roundController = new SettingsPublisher(getContext(), getGameState());

      View root = inflater.inflate(getLayoutId(), container, false);

      handView = root.findViewById(R.id.hand);
      handHolder = new HandViewHolder(root);

      pointViews = new PointSetter[2];
      // Each array holds two entries indexed by player: own views at seatOffset, the other's at
      // (seatOffset + 1) % 2. For seatOffset 1 the other is 0.
      pointViews[seatOffset] = root.findViewById(R.id.my_points);
      pointViews[(seatOffset + 1) % 2] = root.findViewById(R.id.other_points);
      countViews = new CountView[2];
      countViews[seatOffset] = root.findViewById(R.id.my_count);
      countViews[(seatOffset + 1) % 2] = root.findViewById(R.id.other_count);
      cardViews = new CardHand[2];
      cardViews[seatOffset] = root.findViewById(R.id.my_cards);
      cardViews[(seatOffset + 1) % 2] = root.findViewById(R.id.other_cards);
      cardPointViews = new PointSetter[2];
      cardPointViews[seatOffset] = root.findViewById(R.id.my_card_points);
      cardPointViews[(seatOffset + 1) % 2] = root.findViewById(R.id.other_card_points);

      messageView = root.findViewById(R.id.message);
      actionsView = root.findViewById(R.id.actions);

      return root;
   }

   public int getLayoutId() {
      return R.layout.player_hand;
   }

   /**
    * Any CardHolder event redraws the table from the game state; the event's own content isn't
    * read.
    */
   @Subscribe
   public void onCardsOnTheTable(CardHolder squareState) {
      handHolder.refreshHand();
   }

   @Subscribe
   public void onStateLoad(StateLoadEvent event) {
      refresh();
   }

   @Override
   public void showStatus() {
      super.showStatus();
      refresh();
   }

   /**
    * Redraws everything from the state: this seat's hand, the table, the score and count for seats
    * 0 and 1, the captured-card panels and the message. It also registers this fragment again as
    * the hand's click listener each time it runs.
    */
   private void refresh() {
      ListController state = game.getState();

      handView.setCards(state.getHand(seatOffset));
      handView.setOnClickListener(this);

      handHolder.refreshHand();

      for (int i = 0; i < 2; i++) {
         pointViews[i].setPoint(state.getScore(i));
         countViews[i].setCount(state.getCount(i));
      }

      updateCardViews();
      updateMessage();
   }

   /**
    * The hand view changes only for this seat's event, but the visibility of the actions view
    * follows game.isReady() on every hand event.
    */
   @Subscribe
   public void onHand(HandEvent handEvent) {
      if (handEvent.getSeat() == seatOffset) {
         handView.setCards(handEvent.getCards());
      }

      actionsView.setVisibility(game.isReady() ? View.VISIBLE : View.GONE);
   }

   /**
    * Updates the count view for the event's index. roundController is notified only once the event
    * reports that counting has finished.
    */
   @Subscribe
   public void onSoorCount(SoorCountEvent count) {
      countViews[count.getIndex()].setCount(count.getCount());

      if (count.isFinished()) {
         roundController.onSoorCount();
      }
   }

   @Subscribe
   public void onEndOfSet(SetEndEvent setEnd) {
      updateCardViews();
      actionsView.setVisibility(View.GONE);
   }

   /**
    * The message is visible only when the selection has options, needs a choice, and the game is
    * active.
    */
   public void updateMessage() {
      if (game.getState().getSelection().hasOptions() &&
              game.getState().getSelection().needsChoice() && game.isActive()) {
         messageView.setVisibility(View.VISIBLE);
      } else {
         messageView.setVisibility(View.GONE);
      }
   }

   @Subscribe
   public void onSelectCards(SelectCardsEvent selection) {
      handHolder.highlightCards(selection.getItems());
      updateMessage();
   }

   /**
    * Once the round is over, each seat's panel shows only the counting cards from its captured
    * pile. Its point view shows scoreHand of the full captured pile with that seat's count, and
    * all point views become visible. Otherwise every panel and point view is hidden.
    */
   public final void updateCardViews() {
      for (int i = 0; i < 2; i++) {
         if (game.getState().isRoundOver()) {
            cardViews[i].setCards(CardRules.filterCountingCards(((ListController) game.getState()).getCaptured(i)));
            ((View) cardViews[i]).setVisibility(View.VISIBLE);
            for (int j = 0; j < 2; j++) {
               cardPointViews[i].setPoint(CardRules.scoreHand(((ListController) game.getState()).getCaptured(i),
                       game.getState().getCount(i)));
               ((View) cardPointViews[j]).setVisibility(View.VISIBLE);
            }
         } else {
            ((View) cardViews[i]).setVisibility(View.GONE);
            for (int j = 0; j < 2; j++) {
               ((View) cardPointViews[j]).setVisibility(View.GONE);
            }
         }
      }
   }

   /**
    * The played piece leaves this seat's hand only when this seat played it. The table, the
    * controller and the message update for either seat.
    */
   @Subscribe
   public void onPlay(SquareEntry cardPlay) {
      if (cardPlay.getIndex() == seatOffset) {
         handView.removeCard(cardPlay.getPiece());
      }

      handHolder.onCardPlayed(cardPlay.getPiece());
      roundController.onPlay();
      updateMessage();
   }

   /**
    * Starts the collect animation and tells roundController right away, without waiting for the
    * animation to finish.
    */
   @Subscribe
   public void onCollect(ItemList collect) {
      handHolder.animateCollect(collect.getItems());
      roundController.onCollect();
   }

   @Subscribe
   public void onPoint(PointEvent point) {
      pointViews[point.getSeat()].setPoint(point.getPoint());
   }
}
