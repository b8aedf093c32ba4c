// Stand-in game server: othello (seat 0 the dark discs and first to move, seat 1 the light ones). The
// opening as PageListener reads it: the 64 squares (the four discs in the middle, 2 for an empty
// square) and the seat to move, a byte each. A move (type 1, the square) goes to the room as it came;
// the server computes nothing of the game: it follows the moves through the game's own state code
// (PageListener, OthelloTypeMap), kept for each match, so its turn timer runs for the seat to move
// (the same seat again when the other has to pass) and the match ends when neither can move, won by
// the seat with more discs.
package server;

import java.util.Arrays;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import evnovik.app.DataReader;
import evnovik.app.ByteWriter;
import evnovik.app.OthelloTypeMap;
import evnovik.app.PageListener;

public class OthelloOpening implements OpeningState {
    /** Boards (64 squares) a test sets for the next matches to start from, before the usual one. */
    public final Queue<byte[]> boards = new ConcurrentLinkedQueue<>();

    @Override
    public byte[] opening(int seats) {
        byte[] squares = new byte[64];
        Arrays.fill(squares, (byte) 2);
        squares[27] = squares[36] = 1;
        squares[28] = squares[35] = 0;
        return state(squares);
    }

    static byte[] state(byte[] squares) {
        ByteWriter writer = new ByteWriter();
        for (byte square : squares) writer.writeByte(square);
        return writer.writeByte((byte) 0).toByteArray();
    }

    @Override
    public byte[] opening(Matches.Match match) {
        byte[] squares = boards.poll();
        byte[] state = squares != null ? state(squares) : opening(match.seats.length);
        PageListener game = new PageListener();
        game.setAdapter(event -> { });
        game.read(new DataReader(state));
        match.game = game;
        return state;
    }

    @Override
    public int firstSeat() {
        return 0;
    }

    @Override
    public int move(Matches matches, Matches.Match match, int seat, int type, byte[] data) {
        PageListener game = (PageListener) match.game;
        matches.action(match, type, data);
        new OthelloTypeMap().create(type, data).apply(game);
        if (!game.isOver()) return game.getTurn();
        int[] scores = game.getScores();
        if (scores[0] == scores[1]) matches.end(match, Matches.COMPLETE, -1, Matches.DRAW);
        else matches.end(match, Matches.COMPLETE, scores[0] < scores[1] ? 0 : 1, Matches.LOOSER);
        return -1;
    }
}
