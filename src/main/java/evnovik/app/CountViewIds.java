package evnovik.app;

/**
 * Same id as DeckViewIds.COUNT_VIEW_ID; both resolve to deck_count.
 */
public final class CountViewIds {
    public static final int COUNT_VIEW_ID = R.id.deck_count;
}
