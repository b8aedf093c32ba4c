// Stand-in game server: a game's opening state, the one thing the server knows of a game. When a match
// starts the server sends it to every seat as the "data" that the game's own state reader takes
// (GameData.read on the client). A game adds its own in Matches (openings.put(label, provider)). A game
// whose server holds more (clocks, a secret, a roll, a player taken out) says so through the default methods.
package server;

public interface OpeningState {
    /** The state bytes of a new match for the given number of seats. */
    byte[] opening(int seats);

    /** The seat whose turn comes first (the next seat taken when it is empty). */
    int firstSeat();

    /** The opening of a match for the seats it has taken; its turn is set already. */
    default byte[] opening(Matches.Match match) {
        return opening(match.seats.length);
    }

    /** The match has started: the room has its players and opening (a first deal may follow). */
    default void started(Matches matches, Matches.Match match) {
    }

    /**
     * The opening as the seat sees it (-1 a spectator), by default the match's opening for every seat.
     */
    default byte[] opening(Matches.Match match, int seat, byte[] opening) {
        return opening;
    }

    /**
     * A seat's move: sends the room its actions and answers the seat whose turn follows, or -1 when
     * the move is refused (nothing sent, the turn as it was) or ended the match, or Matches.EVERY_SEAT
     * while every seat may move (no turn time runs). By default the move
     * goes to the room as it came and the turn to the next seat.
     */
    default int move(Matches matches, Matches.Match match, int seat, int type, byte[] data) {
        matches.action(match, type, data);
        return matches.next(match, seat);
    }

    /** The milliseconds of the seat's turn that starts now (a clock); by default the server's turn seconds. */
    default long turnMillis(Matches matches, Matches.Match match, int seat) {
        return matches.turnSeconds * 1000L;
    }

    /** The seat's turn time ran out: it is about to lose the match. */
    default void timedOut(Matches matches, Matches.Match match, int seat) {
    }

    /**
     * A player left the running match: the seat whose turn follows when the match goes on without
     * him, or -1 when it ends and he loses it (the default).
     */
    default int left(Matches matches, Matches.Match match, int seat) {
        return -1;
    }
}
