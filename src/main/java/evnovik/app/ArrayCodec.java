package evnovik.app;

public class ArrayCodec implements PacketCodec<BoardState5> {

   public Card2[] slots = new Card2[2];

   @Override
   public void apply(BoardState5 state) {
      state.setRack(slots);
      state.advanceTurn();
   }

   @Override
   public void read(DataReader reader) {
      // Always reads exactly two values and replaces both slots.
      for(int i = 0; i < 2; ++i)
         slots[i] = Card2.fromBytes(reader.readBytes());
   }
}
