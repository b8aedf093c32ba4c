package evnovik.app;

public final class MastermindIds {
    /**
     * Ids inside one guess row: its number, its pegs and its answer.
     */
    public static final int rowIndex = R.id.mastermind_row_index;
    public static final int pattern = R.id.mastermind_row_pattern;
    public static final int result = R.id.mastermind_row_result;
    public static final int resultFrame = R.id.mastermind_row_frame;
}
