/*
 * Plays one received card into the state. When that completes the trick, the best card's index
 * under the hokm leads next and increments the extra count at index winner modulo 2.
 */
package evnovik.app;

public class ItemSelector implements PacketCodec<MutableHokmState> {
   public Card item;

   @Override
   public void apply(MutableHokmState state) {
      state.removeCard(this.item);
      if (state.getTrick().isComplete()) {
         int winner = HeartsRules.findBestCardIndex(state.getTrick(), state.getHokm());
         state.incrementExtra(winner % 2);
         state.getTrick().setLeader(winner);
      }

   }

   @Override
   public void read(DataReader reader) {
      this.item = new Card(reader.readByte());
   }
}
