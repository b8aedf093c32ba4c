/*
 * Decodes a move as a row byte followed by a column byte and applies it: clears the tile at the
 * row, places the current piece at the column, and then either records pending moves or passes the
 * turn.
 */
package evnovik.app;

import java.util.List;

public class TileRequest
implements PacketCodec<BoardGame> {
    public int column;
    public int row;

    @Override
    public void apply(BoardGame game) {
        game.getTile(this.row).clear();
        // findPlacements runs before the piece is set on the column tile; a nonempty list sets
        // that many pending moves instead of advancing the turn.
        List<Placement> list = game.getRules().findPlacements(this.column);
        game.getTile(this.column).setPiece(game.getCurrentPiece());
        if (list.size() > 0) {
            game.setPendingMoves(list.size());
        } else {
            game.nextTurn();
        }
        game.getEventBus().post(new ItemPosition(this.row, this.column, list));
    }

    @Override
    public void read(DataReader dataReader) {
        // On the wire the row comes first, then the column.
        this.row = dataReader.readByte();
        this.column = dataReader.readByte();
    }
}
