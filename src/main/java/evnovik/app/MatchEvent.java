package evnovik.app;

/**
 * A pair of the pictures game was found: its two cards, the seat that found it and its picture.
 */
public class MatchEvent {
    /**
     * The pair's two card indexes; player is the seat that found it, value the picture on both.
     */
    public final int firstIndex;
    public final int secondIndex;
    public final int player;
    public final int value;

    public MatchEvent(int firstIndex, int secondIndex, int player, int value) {
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        this.player = player;
        this.value = value;
    }

    public int getFirstIndex() {
        return firstIndex;
    }

    public int getSecondIndex() {
        return secondIndex;
    }

    public int getPlayer() {
        return player;
    }

    public int getValue() {
        return value;
    }
}
