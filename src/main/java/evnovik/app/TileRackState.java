package evnovik.app;

import java.util.Stack;

/**
 * The tile-rack game on the client: two seats' racks of tiles (cards), the seat in turn and the
 * tiles it has picked from its rack in this turn, in order (the history). A pick takes the tile
 * from the rack in turn; reset puts every pick back; the server's racks after the turn drop the picks
 * and pass the turn. The snapshot: the seat in turn, both racks (another seat's tiles as backs) and
 * the picks.
 */
public class TileRackState implements TileRackGame, AdapterHolder {
    public CardList[] racks = {new CardList(), new CardList()};
    public final Stack<Card> history = new Stack<>();
    public int turn;
    public RoomScheduler adapter;

    @Override
    public void read(DataReader reader) {
        // The snapshot is read in this order: the turn byte, one byte block per rack, then the
        // picks as one block.
        turn = reader.readByte();
        for (int i = 0; i < racks.length; i++)
            racks[i] = CardList.fromBytes(reader.readBytes());
        // Cleared first, so picks from an earlier snapshot never stay in the history.
        history.clear();
        history.addAll(CardList.fromBytes(reader.readBytes()));
    }

    /** The racks the server deals after a turn: the picks are gone with it. */
    @Override
    public void setRack(CardList[] rack) {
        // rack needs at least two lists, one per seat, or the loop throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < racks.length; i++)
            racks[i] = new CardList(rack[i]);
        clearSelection();
    }

    @Override
    public void addTile(Card tile) {
        getRack().add(tile);
    }

    @Override
    public void removeTile(Card tile) {
        // a back stands for any tile of a rack that is not seen
        if (!getRack().remove(tile))
            getRack().remove(Card.BACK);
    }

    /** The seat in turn picks the tile from its rack. */
    @Override
    public void pushTile(Card tile) {
        // The tile leaves the rack before it is recorded, so reset can return it with addTile.
        removeTile(tile);
        history.push(tile);
    }

    /** Every pick of the turn goes back to the rack. */
    @Override
    public void reset() {
        // The last pick comes back first, so the tiles land at the end of the rack in reverse pick
        // order.
        while (!history.isEmpty())
            addTile(history.pop());
    }

    @Override
    public void clearSelection() {
        history.clear();
    }

    @Override
    public Card peekTile() {
        return history.isEmpty() ? null : history.peek();
    }

    @Override
    public Stack<Card> getHistory() {
        return history;
    }

    @Override
    public boolean canUndo() {
        return !history.isEmpty();
    }

    /** Every tile of the rack in turn is picked. */
    @Override
    public boolean isFull() {
        // Needs a pick as well: a rack that was empty with nothing picked is not full.
        return getRack().isEmpty() && !history.isEmpty();
    }

    /** A rack is empty with no picks pending. */
    @Override
    public boolean isGameOver() {
        for (CardList rack : racks)
            if (rack.isEmpty() && history.isEmpty())
                return true;
        return false;
    }

    /** The seat's own order of its rack. */
    @Override
    public void swapTiles(int tile1, int tile2) {
        // Positions refer to the rack in turn. An out-of-range position throws
        // IndexOutOfBoundsException.
        java.util.Collections.swap(getRack(), tile1, tile2);
    }

    @Override
    public CardList getRack() {
        // turn must be 0 or 1, or the array access throws.
        return racks[turn];
    }

    @Override
    public CardList getRackAt(int index) {
        return racks[index];
    }

    @Override
    public void setRackAt(int column, CardList rack) {
        racks[column] = rack;
    }

    @Override
    public int getCount(int column) {
        return racks[column].size();
    }

    @Override
    public int getTurn() {
        return turn;
    }

    @Override
    public void setTurn(int turn) {
        this.turn = turn;
    }

    @Override
    public void advanceTurn() {
        // With two racks the turn goes 0, 1, 0. This assumes turn is already in range.
        turn = (turn + 1) % racks.length;
    }

    @Override
    public RoomScheduler getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(RoomScheduler adapter) {
        this.adapter = adapter;
    }
}
