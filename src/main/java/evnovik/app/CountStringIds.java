package evnovik.app;

/**
 * String resource id used to format a count, from R.
 */
public final class CountStringIds {
    public static final int COUNT_FORMAT = R.string.rim_deck_count;
}
