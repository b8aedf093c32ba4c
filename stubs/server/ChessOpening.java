// Stand-in game server: chess (seat 0 white, seat 1 black). The opening state as ChessState
// reads it: white's and black's clock in milliseconds and the moves played so far (none). The server
// keeps both clocks: the side to move spends its own, a move is relayed (action 1) with the mover's
// clock as the server keeps it (action 2 {index, ms}), a clock at zero is sent (action 2 at 0) and
// that side loses. It follows the moves on the client's own Board to end the match on mate (the
// mated side loses) or stalemate (a draw); the rules are the client's.
package server;

import evnovik.app.Board;
import evnovik.app.ChessState;
import evnovik.app.Codec;
import evnovik.app.DataReader;
import evnovik.app.ByteWriter;
import evnovik.app.GameOutcome;

public class ChessOpening implements OpeningState {
    /** Each side's clock at the start. */
    public int clockMillis = 10 * 60 * 1000;

    @Override
    public byte[] opening(int seats) {
        return new ByteWriter().writeInt(clockMillis).writeInt(clockMillis).writeShort((short) 0).toByteArray();
    }

    @Override
    public int firstSeat() {
        return 0;
    }

    @Override
    public byte[] opening(Matches.Match match) {
        match.game = new Clocks(clockMillis);
        return opening(match.seats.length);
    }

    @Override
    public long turnMillis(Matches matches, Matches.Match match, int seat) {
        return ((Clocks) match.game).clocks[seat];
    }

    @Override
    public int move(Matches matches, Matches.Match match, int seat, int type, byte[] data) {
        Clocks game = (Clocks) match.game;
        long now = System.currentTimeMillis();
        game.clocks[seat] = Math.max(0, game.clocks[seat] - (now - game.turnStart));
        game.turnStart = now;
        matches.action(match, type, data);
        matches.action(match, 2, clock(seat, game.clocks[seat]));
        game.board.doMove(Codec.deserialize(new DataReader(data)));
        GameOutcome outcome = ChessState.outcomeOf(game.board);
        if (outcome == GameOutcome.NotFinished) return 1 - seat;
        if (outcome == GameOutcome.Draw) matches.end(match, Matches.COMPLETE, -1, Matches.DRAW);
        else matches.end(match, Matches.COMPLETE, outcome == GameOutcome.WhiteWon ? 1 : 0, Matches.LOOSER);
        return -1;
    }

    @Override
    public void timedOut(Matches matches, Matches.Match match, int seat) {
        ((Clocks) match.game).clocks[seat] = 0;
        matches.action(match, 2, clock(seat, 0));
    }

    static byte[] clock(int index, long millis) {
        return new ByteWriter().writeByte((byte) index).writeInt((int) millis).toByteArray();
    }

    /** What the server keeps of a match: both clocks, when the running one started, and the board. */
    public static class Clocks {
        public final long[] clocks = new long[2];
        public final Board board = new Board();
        public long turnStart = System.currentTimeMillis();

        Clocks(int clockMillis) {
            clocks[0] = clocks[1] = clockMillis;
        }
    }
}
