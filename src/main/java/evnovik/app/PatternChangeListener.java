package evnovik.app;

/**
 * Told when a peg of a mastermind row changed: the row's index and its pattern.
 */
public interface PatternChangeListener {
    /**
     * pattern is the row as it stands after the change.
     */
    void onPatternChanged(int rowIndex, GuessPattern pattern);
}
