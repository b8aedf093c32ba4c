package evnovik.app;

import java.util.List;

/**
 * Game state for table cards, hands, scores and turn order.
 */
public interface ListController extends GameData, AdapterHolder {
   void setRoundOver(boolean active);

   int getNextPlayer();

   void setTableCards(List<Card> cards);

   CardList getTableCards();

   MoveSelection getSelection();

   void setPlayedCards(List<Card> cards);

   void setCount(int player, int value, boolean flag);

   int getPlayerCount();

   CardList getCaptured(int player);

   void setCurrentPlayer(int player);

   void clear();

   void setCards(int player, List<Card> cards);

   void setHand(int player, CardList hand);

   int getScore(int player);

   int getCount(int player);

   void playCard(Card card);

   CardList getHand(int player);

   boolean isRoundOver();

   void setScore(int player, int score);

   int getCurrentPlayer();

   /** The cards still to be dealt, face down. */
   CardList getDeck();

   /** The last card played and its player. */
   SquareEntry getLastMove();

   /** The table is shown anew. */
   void refresh();
}
