package evnovik.app;

/**
 * The chess game on the client: the board with the moves played, each side's clock and the
 * outcome. The server's snapshot is white's and black's clock in milliseconds (an int each), then
 * the moves played so far (a short count, then each move in Codec's form), replayed from the start
 * position. The clock of the side to move runs while the game is unfinished.
 */
public class ChessState implements GameData, PacketWriter, AdapterHolder {
    public Board board = new Board();
    /**
     * Milliseconds left for white (0) and black (1); the running clock's entry is corrected in
     * getTime.
     */
    public final int[] times = new int[2];
    /**
     * When the running clock last started or was set.
     */
    public long clockStart;
    public GameOutcome outcome = GameOutcome.NotFinished;
    public boolean loaded;
    public RoomScheduler adapter;

    @Override
    public void read(DataReader reader) {
        times[0] = reader.readInt();
        times[1] = reader.readInt();
        // A fresh board for each snapshot, so the moves are replayed from the start and no earlier
        // position survives.
        board = new Board();
        // The count is a short, and zero or a negative value plays no moves.
        for (int count = reader.readShort(); count > 0; count--)
            board.doMove(Codec.deserialize(reader));
        // The outcome is derived from the replayed board and is never read from the snapshot.
        outcome = outcomeOf(board);
        // The running clock counts from the moment the snapshot is read.
        clockStart = System.currentTimeMillis();
        loaded = true;
    }

    /**
     * Mate wins for the side that gave it, stalemate draws.
     */
    public static GameOutcome outcomeOf(Board board) {
        // A non-empty getThreats list means the side to move still has a move, so play goes on.
        if (!PieceMoves.getThreats(board).isEmpty())
            return GameOutcome.NotFinished;
        if (!board.isCheck())
            return GameOutcome.Draw;
        // The side to move is the mated one, so white to move means black won.
        return board.getTurn() == PieceColor.WHITE ? GameOutcome.BlackWon : GameOutcome.WhiteWon;
    }

    /**
     * Plays a move the server relayed: stops the mover's clock, moves, and tells the screens which
     * squares changed, what was taken, and that the other clock runs.
     */
    public void play(PairKey move) {
        int mover = ChessMoveGenerator.getColorIndex(this);
        // Frozen before doMove, because afterwards getColorIndex names the other side.
        times[mover] = getTime(mover);
        // A copy made before the move, used to find every square the move changed.
        Board before = new Board(board);
        ChessPiece captured = board.doMove(move);
        outcome = outcomeOf(board);
        // Restarted so that the other side's clock runs from now.
        clockStart = System.currentTimeMillis();
        MoveEvent event = new MoveEvent(mover, move.getFirst(), move.getSecond());
        // castling also moves the rook and en passant takes a pawn from a third square
        for (Square square : Square.allSquares)
            if (before.getPiece(square) != board.getPiece(square) && !event.getSquares().contains(square))
                event.getSquares().add(square);
        event.setCaptured(captured != ChessPiece.NONE);
        event.setCapturedPiece(captured);
        event.setCheck(board.isCheck());
        event.setGameOver(outcome != GameOutcome.NotFinished);
        // The adapter must be set before the first relayed move reaches play.
        adapter.post(event);
        adapter.post(new TimeEvent(mover, times[mover], false));
        // No running event is posted once the game has ended.
        if (isRunning(1 - mover))
            adapter.post(new TimeEvent(1 - mover, times[1 - mover], true));
    }

    /**
     * Sets a clock to the milliseconds given.
     */
    @Override
    public void put(int index, int time) {
        times[index] = time;
        // Restarting here keeps the new value from being reduced by time that passed earlier.
        if (isRunning(index))
            clockStart = System.currentTimeMillis();
        adapter.post(new TimeEvent(index, time, isRunning(index)));
    }

    public boolean isRunning(int index) {
        // No clock runs before the first snapshot or after the game ends.
        return loaded && outcome == GameOutcome.NotFinished && index == ChessMoveGenerator.getColorIndex(this);
    }

    /**
     * The milliseconds left on a clock, now.
     */
    public int getTime(int index) {
        if (!isRunning(index))
            return times[index];
        // For example, 60000 left and 15000 elapsed gives 45000; the result never drops below 0.
        return (int) Math.max(0, times[index] - (System.currentTimeMillis() - clockStart));
    }

    public Board getBoard() {
        return board;
    }

    public GameOutcome getOutcome() {
        return outcome;
    }

    public void setOutcome(GameOutcome outcome) {
        this.outcome = outcome;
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
