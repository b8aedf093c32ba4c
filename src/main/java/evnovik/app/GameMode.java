/*
 * Game types, each with a fixed code from 0 to 3. getAll builds a new array in that order on each
 * call, so callers can change it without affecting others.
 */
package evnovik.app;

public enum GameMode {
    Multiplayer(0),
    TwoPlayer(1),
    Board(2),
    Card(3);

    public final int value;

    public static GameMode[] getAll() {
        return new GameMode[] {
                GameMode.Multiplayer,
                GameMode.TwoPlayer,
                GameMode.Board,
                GameMode.Card
        };
    }

    GameMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
