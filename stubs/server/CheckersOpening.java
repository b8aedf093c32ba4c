// Stand-in game server: the opening state of checkers as CheckersState reads it: 32 square states (6
// the men of seat 0 on squares 0 to 11, 4 those of seat 1 on squares 20 to 31), the seat to move (0)
// and the square of a piece that must go on capturing (-1, none). A move (type 1, the two squares) goes
// to the room as it came; the server computes nothing of the game: it follows the moves through the
// game's own state code (CheckersState, CheckersTypeMap), kept for each match, so its turn timer runs
// for the seat to move (the same seat again while its piece goes on capturing), and the match ends when
// the seat to move has no move by the game's own rules (ReachUtils: no piece left, or none that can go),
// lost by that seat.
package server;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import evnovik.app.CheckersState;
import evnovik.app.CheckersTypeMap;
import evnovik.app.DataReader;
import evnovik.app.ReachUtils;

public class CheckersOpening implements OpeningState {
    /** Openings (as CheckersState reads them) a test sets for the next matches to start from, before the usual one. */
    public final Queue<byte[]> openings = new ConcurrentLinkedQueue<>();

    @Override
    public byte[] opening(int seats) {
        byte[] state = new byte[34];
        for (int i = 0; i < 12; i++) {
            state[i] = 6;
            state[31 - i] = 4;
        }
        state[32] = 0;
        state[33] = -1;
        return state;
    }

    @Override
    public byte[] opening(Matches.Match match) {
        byte[] state = openings.poll();
        if (state == null) state = opening(match.seats.length);
        CheckersState game = new CheckersState();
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
        CheckersState game = (CheckersState) match.game;
        matches.action(match, type, data);
        new CheckersTypeMap().create(type, data).apply(game);
        int turn = game.getTurn();
        for (int square = 0; square < 32; square++)
            if (ReachUtils.matchesDirection(game.getBoard(), square, turn) && !ReachUtils.getCandidatesFor(game, square).isEmpty())
                return turn;
        matches.end(match, Matches.COMPLETE, turn, Matches.LOOSER);
        return -1;
    }
}
