/*
 * Game state for bidding: points and counts per index, the current bid, a card pile and a settable
 * pair key.
 */
package evnovik.app;

public interface BiddingState extends GameData {
   int getPoints(int index);

   void setPoints(int index, int value);

   void setPairKey(PairKey key);

   void setBid(Bid bid);

   CardPile getPile();

   Bid getBid();

   int getCount(int index);
}
