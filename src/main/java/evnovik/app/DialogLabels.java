package evnovik.app;

/**
 * The names of the hearts notices' texts: the queen of spades played (primary), hearts broken
 * (secondary).
 */
public final class DialogLabels {
    /**
     * These are resource names, not ids; they must match the string resources' names.
     */
    public static final String primary = "hearts_penalty_card";
    public static final String secondary = "hearts_broken";
}
