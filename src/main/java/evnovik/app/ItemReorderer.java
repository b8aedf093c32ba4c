/*
 * Applies a set of received cards to the pending seat. The cards are taken out of that seat's
 * hand, the hand is stored back, their summed weights are added at index pending modulo 2, and
 * that seat becomes the history leader. read must fill the cards from a byte array before apply is
 * called.
 */
package evnovik.app;

import java.util.ArrayList;

public class ItemReorderer implements PacketCodec<SimorqState> {
   public CardList items;

   @Override
   public void apply(SimorqState state) {
      CardList hand = state.getSlot(state.getPending());
      ArrayList cards = this.items;
      int size = cards.size();
      int index = 0;

      // Each received card is taken out of the hand; unknown cards drop the first one, if any, instead.
      while(index < size) {
         Object item = cards.get(index);
         index++;
         Card card = (Card)item;
         if (hand.contains(card)) {
            hand.remove(card);
            continue;
         }
         if (!hand.isEmpty()) {
            hand.remove(0);
         }
      }

      state.setSlot(state.getPending(), hand);
      // The cards are copied into an array of at least four slots for sumWeights; seats 0 and 2
      // add at index 0, seats 1 and 3 at index 1.
      state.addToByte(state.getPending() % 2, TimingTable.sumWeights(this.items.toArray(new Card[4])));
      state.getHistory().setLeader(state.getPending());
   }

   @Override
   public void read(DataReader reader) {
      this.items = CardList.fromBytes(reader.readBytes());
   }
}
