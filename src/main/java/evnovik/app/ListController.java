package evnovik.app;

import java.util.List;

/**
 * Game state for table cards, hands, scores and turn order.
 */
public interface ListController extends GameData {
   void setActive(boolean active);

   int getDealer();

   void setTableCards(List<Card> cards);

   List<Card> getTableCards();

   MoveSelection getSelection();

   void setPlayedCards(List<Card> cards);

   void updatePlayer(int player, int value, boolean flag);

   int getPlayerCount();

   List<Card> getCards(int player);

   void setCurrentPlayer(int player);

   void clear();

   void setCards(int player, List<Card> cards);

   void setHand(int player, CardList hand);

   int getScore(int player);

   int getTrickCount(int player);

   void playCard(Card card);

   CardList getHand(int player);

   boolean isFinished();

   void setScore(int player, int score);
}
