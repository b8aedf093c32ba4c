/*
 * Reads two byte-encoded card lists in read, then apply sets them as the game's rack and advances
 * the turn.
 */
package evnovik.app;

public class ArrayCodec implements PacketCodec<TileRackGame> {

   public CardList[] slots = new CardList[2];

   @Override
   public void apply(TileRackGame state) {
      state.setRack(slots);
      state.advanceTurn();
   }

   @Override
   public void read(DataReader reader) {
      for(int i = 0; i < 2; ++i)
         slots[i] = CardList.fromBytes(reader.readBytes());
   }
}
