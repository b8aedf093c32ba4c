/*
 * Move message for a grid game. read takes one byte as the square, and apply marks that square
 * with the current mark, records it as the last move and passes the turn.
 */
package evnovik.app;

public class SquareMoveHandler implements PacketCodec<ListController> {

    public Card square;

    @Override
    public void apply(ListController gameState) {
        gameState.getGrid().put(square, gameState.getCurrentMark());
        gameState.setLastMove(square);

        // When the grid is full, the turn stays with the player who made the last move.
        if (!gameState.getGrid().isFull())
            gameState.switchTurn();
    }

    @Override
    public void read(DataReader dataReader) {
        square = new Card(dataReader.readByte());
    }
}
