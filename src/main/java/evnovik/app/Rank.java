package evnovik.app;

/**
 * A rank (row) of the chess board, 1 to 8 from white's side.
 */
public enum Rank {
    /**
     * NONE stands for no rank; its value is the empty string, unlike the eight real ranks.
     */
    RANK_1("1"), RANK_2("2"), RANK_3("3"), RANK_4("4"), RANK_5("5"), RANK_6("6"), RANK_7("7"), RANK_8("8"), NONE("");

    /**
     * Cached once, since values() builds a new array on each call; callers must not write to it.
     */
    public static final Rank[] allRanks = values();

    public final String value;

    Rank(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
