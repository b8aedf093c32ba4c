package evnovik.app;

/**
 * The checkers game on the client: the board, the seat to move (seat 0 has pieces 6 and 7) and the
 * piece that must go on capturing. The server's snapshot is the 32 square states, the seat to move
 * and the forced square, one byte each.
 */
public class CheckersState implements GameData, ReachContext, CheckersBoardState, AdapterHolder {
    public CheckersBoard board = new CheckersBoard();
    public int turn;
    public int forcedIndex = -1;
    public boolean loaded;
    /**
     * Null until setAdapter is called; CheckersMove posts its events to it.
     */
    public RoomScheduler adapter;

    @Override
    public void read(DataReader reader) {
        // Exactly 32 squares, then the turn, then the forced square; this order must match the
        // server's snapshot.
        for (int i = 0; i < 32; i++)
            board.setState(i, reader.readByte());
        turn = reader.readByte();
        forcedIndex = reader.readByte();
        // Set last, so isLoaded turns true only after a full snapshot has been read.
        loaded = true;
    }

    @Override
    public CheckersBoard getBoard() {
        return board;
    }

    /**
     * The state serves as its own board view.
     */
    @Override
    public CheckersBoardState getState() {
        return this;
    }

    @Override
    public int getTurn() {
        return turn;
    }

    public void setTurn(int turn) {
        this.turn = turn;
    }

    @Override
    public boolean isFlipped() {
        // Seat 0 owns pieces 6 and 7, so flipped means seat 0 is to move.
        return turn == 0;
    }

    @Override
    public int getForcedIndex() {
        return forcedIndex;
    }

    public void setForcedIndex(int forcedIndex) {
        this.forcedIndex = forcedIndex;
    }

    public boolean isLoaded() {
        return loaded;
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
