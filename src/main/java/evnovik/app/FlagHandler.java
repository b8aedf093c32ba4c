package evnovik.app;

public class FlagHandler implements PacketCodec<BoardState5> {
    public Card token;


    @Override
    public void apply(BoardState5 handler) {
        if (handler.getHistory().contains(token)) {
            handler.reset();
        }  else {
            handler.pushTile(token);
        }
    }

    @Override
    public void read(DataReader serializer) {
        this.token = new Card(serializer.readByte());
    }
}
