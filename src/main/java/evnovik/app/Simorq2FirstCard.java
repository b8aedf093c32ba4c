/*
 * Serialized update that can carry, besides the base fields, a grid of cards with two rows of
 * three. read fills the grid only when a flag is set, and apply writes each card into a TableState
 * after the base update.
 */
package evnovik.app;

public
class Simorq2FirstCard extends VersionedSerializer {

    public CardList[] board;

    @Override
    public void apply(SimorqState gameState3) {
        super.apply(gameState3);

        // Without a board the state's entries stay as they are; with one, apply needs a TableState
        // and two lists of at least three cards each.
        if (board != null) {
            for (byte p = 0; p < 2; p++) {
                for (byte friendPlayer = 0; friendPlayer < 3; friendPlayer++) {

                    ((TableState) gameState3).setEntry(p, (byte) friendPlayer, board[p].get(friendPlayer));
                }
            }
        }
    }

    @Override
    public void read(DataReader dataReader) {
        super.read(dataReader);
        // The board is only sent when the flag is set
        if (dataReader.readBool()) {
            // Exactly two lists are read, matching the two rows that apply writes.
            board = new CardList[2];

            for (int i = 0; i < board.length; i++) {
                board[i] = CardList.fromBytes(dataReader.readBytes());
            }
        }
    }
}
