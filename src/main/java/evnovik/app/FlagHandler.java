/*
 * Reads one byte as a Card token and applies it to a TileRackGame: a token already in the history
 * resets the game, otherwise it is pushed as a tile.
 */
package evnovik.app;

public class FlagHandler implements PacketCodec<TileRackGame> {
    public Card token;


    @Override
    public void apply(TileRackGame handler) {
        if (handler.getHistory().contains(token)) {
            handler.reset();
        }  else {
            handler.pushTile(token);
        }
    }

    @Override
    public void read(DataReader serializer) {
        // read must run before apply, or token is still null when apply uses it.
        this.token = new Card(serializer.readByte());
    }
}
