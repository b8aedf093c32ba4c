package evnovik.app;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A dooz game on the client. The server's snapshot is, a byte each: the board (9 for nine pieces a
 * seat, 12 for twelve on the board with the corners joined), the 24 points (0 and 1 the seats'
 * pieces, 2 empty), the seat to move, the pieces each seat has still to put on the board and the
 * pieces the seat to move has still to take after a mill. A seat puts its pieces on empty points
 * one a turn, then moves one along a line to an empty point next to it; a mill lets it take
 * pieces of the other seat before the turn passes. A seat with fewer than three pieces, or none it
 * can play, has lost.
 */
public class BoardGame implements GameData, AdapterHolder {
    /**
     * 9 or 12 as the snapshot gives it; 9 until one is read.
     */
    public int version = 9;
    public final BoardTile[] tiles = new BoardTile[24];
    /**
     * The pieces each seat still holds in hand, not yet on the board.
     */
    public final int[] playerVersions = new int[2];
    public int turn;
    /**
     * Pieces the seat to move still has to take after a mill; 0 when none is owed.
     */
    public int pendingMoves;
    public boolean loaded;
    public int loser = -1;
    public final List<PlayerVersionChange> changes = new ArrayList<>();
    public final DoozRules rules = new DoozRules(this);
    public RoomScheduler adapter;

    public BoardGame() {
        for (int i = 0; i < 24; i++) tiles[i] = new BoardTile();
    }

    @Override
    public void read(DataReader reader) {
        version = reader.readByte();
        for (BoardTile tile : tiles) tile.setPiece(reader.readByte());
        turn = reader.readByte();
        playerVersions[0] = reader.readByte();
        playerVersions[1] = reader.readByte();
        pendingMoves = reader.readByte();
        // Checked only when no take is owed, since a seat owing a take still has a move.
        loser = pendingMoves == 0 && rules.hasLost(turn) ? turn : -1;
        loaded = true;
    }

    public BoardTile getTile(int cell) {
        return tiles[cell];
    }

    public DoozRules getRules() {
        return rules;
    }

    /** The piece of the seat to move. */
    public int getCurrentPiece() {
        return turn;
    }

    public int getTurn() {
        return turn;
    }

    public void setPendingMoves(int pendingMoves) {
        this.pendingMoves = pendingMoves;
    }

    public int getPendingMoves() {
        return pendingMoves;
    }

    /** The turn passes to the other seat, which has lost when it can't play. */
    public void nextTurn() {
        pendingMoves = 0;
        // Seats are 0 and 1, so 1 - turn is the other seat.
        turn = 1 - turn;
        // loser is set here and nextTurn never clears it.
        if (rules.hasLost(turn)) loser = turn;
    }

    /** The seat to move puts a piece from its hand on the point. */
    public void place(int cell) {
        // Called before the piece is set on the point, so findPlacements sees the board as it was
        // before the move.
        List<Placement> mills = rules.findPlacements(cell);
        playerVersions[turn]--;
        getTile(cell).setPiece(turn);
        // Each mill formed owes one take. With none, the turn passes at once.
        if (mills.isEmpty()) nextTurn();
        else setPendingMoves(mills.size());
        // adapter must be set before any move. -1 marks the end that has no point: a piece put on
        // the board comes from none.
        adapter.post(new ItemPosition(-1, cell, mills));
    }

    /** The seat to move takes the other seat's piece after a mill. */
    public void remove(int cell) {
        getTile(cell).clear();
        pendingMoves--;
        // The turn also passes early when the other seat has no piece left to take.
        if (pendingMoves == 0 || rules.count(1 - turn) == 0) nextTurn();
        adapter.post(new ItemPosition(cell, -1, Collections.emptyList()));
    }

    public RoomScheduler getEventBus() {
        return adapter;
    }

    /** The board: 9 or 12 pieces a seat. */
    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /** The pieces the seat has still to put on the board. */
    public int getPlayerVersion(int seat) {
        return playerVersions[seat];
    }

    public void setPlayerVersion(int seat, int count) {
        playerVersions[seat] = count;
    }

    /** The seats' counts changed by the last action, for the screens. */
    public List<PlayerVersionChange> getChanges() {
        return changes;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isOver() {
        return loser >= 0;
    }

    /** The seat that lost, -1 while the game goes on. */
    public int getLoser() {
        return loser;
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
