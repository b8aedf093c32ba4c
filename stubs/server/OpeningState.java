// Stand-in game server: a game's opening state, the one thing the server knows of a game. When a match
// starts the server sends it to every seat as the "data" that the game's own state reader takes
// (GameData.read on the client). A game adds its own in Matches (openings.put(label, provider)).
package server;

public interface OpeningState {
    /** The state bytes of a new match for the given number of seats. */
    byte[] opening(int seats);

    /** The seat whose turn comes first. */
    int firstSeat();
}
