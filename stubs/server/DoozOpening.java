// Stand-in game server: dooz (nine men's morris; seat 0 the dark pieces and first to move, seat 1 the
// light ones). The opening as BoardGame reads it: the board (9), the 24 points empty (2), the seat to
// move, the nine pieces each seat has in hand and no piece to take, a byte each. The seats' moves (type
// 0 a piece put on a point, 1 a piece moved from a point to another, 2 a piece taken after a mill) go to
// the room as they came; the server computes nothing of the game: it follows the moves through the
// game's own state code (BoardGame, ServiceTypeMap), kept for each match, so its turn timer runs for the
// seat to move (the same seat again while it takes pieces after a mill) and the match ends when a seat
// has lost (fewer than three pieces, or none it can play).
package server;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import evnovik.app.BoardGame;
import evnovik.app.DataReader;
import evnovik.app.ByteWriter;
import evnovik.app.ServiceTypeMap;

public class DoozOpening implements OpeningState {
    /** Openings (as BoardGame reads them) a test sets for the next matches to start from, before the usual one. */
    public final Queue<byte[]> openings = new ConcurrentLinkedQueue<>();

    @Override
    public byte[] opening(int seats) {
        ByteWriter writer = new ByteWriter().writeByte((byte) 9);
        for (int point = 0; point < 24; point++) writer.writeByte((byte) 2);
        return writer.writeByte((byte) 0).writeByte((byte) 9).writeByte((byte) 9).writeByte((byte) 0).toByteArray();
    }

    @Override
    public byte[] opening(Matches.Match match) {
        byte[] state = openings.poll();
        if (state == null) state = opening(match.seats.length);
        BoardGame game = new BoardGame();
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
        BoardGame game = (BoardGame) match.game;
        matches.action(match, type, data);
        new ServiceTypeMap().create(type, data).apply(game);
        if (!game.isOver()) return game.getTurn();
        matches.end(match, Matches.COMPLETE, game.getLoser(), Matches.LOOSER);
        return -1;
    }
}
