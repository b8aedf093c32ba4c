package evnovik.app;

/**
 * Plays one card and, when the trick is complete, scores it and passes the lead.
 */
public class ItemSelector implements PacketCodec<TrickState> {
   public Card item;

   @Override
   public void apply(TrickState state) {
      state.playCard(this.item);
      if (state.getTrick().isComplete()) {
         int winner = HeartsRules.findWinner(state.getTrick(), state.getTrump());
         // Tricks count per team, winner % 2.
         state.addTrick(winner % 2);
         // The trick winner leads next.
         state.getTrick().setLeader(winner);
      }

   }

   @Override
   public void read(DataReader reader) {
      // A card is sent as one byte.
      this.item = new Card(reader.readByte());
   }
}
