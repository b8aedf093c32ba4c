package evnovik.app;

/**
 * An othello game on the client: the board, whose turn it is and whether the game is over. The
 * server's snapshot is the 64 squares (0 and 1 the seats' discs, 2 empty) and the seat to move, a
 * byte each. A move turns discs over; the other seat moves next, or, when it has no legal square, the
 * mover again (the other passes); when neither has one the game is over.
 */
public class PageListener implements GameData, AdapterHolder {
    public OthelloBoardState board = new OthelloBoardState();
    public int turn;
    public boolean loaded;
    public boolean over;
    public RoomScheduler adapter;

    @Override
    public void read(DataReader reader) {
        // A new board for each snapshot. A reference taken earlier keeps the old squares.
        board = new OthelloBoardState();
        for (int square = 0; square < 64; square++) board.squares[square] = reader.readByte();
        turn = reader.readByte();
        // The snapshot carries no end flag. The game is over when neither seat has a legal square.
        over = board.getLegalSquares(turn).isEmpty() && board.getLegalSquares(1 - turn).isEmpty();
        loaded = true;
    }

    /** The seat whose turn it is puts a disc on the square; the screens show it and the next turn. */
    public void move(int square) {
        // The mover comes from turn, since the server sends only the square.
        int color = turn;
        // The board changes here, while the event is built, before the next turn is worked out.
        adapter.post(new OthelloMoveEvent(color, square / 8, square % 8, board.play(square, color)));
        // The other seat's moves are tested on the board after this move. Without any, the mover
        // keeps the turn.
        if (!board.getLegalSquares(1 - color).isEmpty()) turn = 1 - color;
        else over = board.getLegalSquares(color).isEmpty();
        // Posted last, once turn and over are set, so screens read the new turn.
        adapter.post(new NoOpMarker());
    }

    public OthelloBoardState getBoard() {
        return board;
    }

    public int getTurn() {
        return turn;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isOver() {
        return over;
    }

    /** Each seat's discs. */
    public int[] getScores() {
        return new int[]{board.count(0), board.count(1)};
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
