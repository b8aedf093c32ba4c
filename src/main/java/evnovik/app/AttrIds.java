package evnovik.app;

/**
 * The attribute sets (styleables) of the app's own views.
 */
public final class AttrIds {
    public static final int[] PregameChairView = R.styleable.PregameChairView;
    public static final int[] levelViewAttrs = R.styleable.LevelView;
    public static final int[] DECK_ATTRS = R.styleable.RimDeckView;
    /**
     * This is an index into DECK_ATTRS for TypedArray, not an attribute id.
     */
    public static final int COUNT_ATTR = R.styleable.RimDeckView_count;
    public static final int[] RotatingArcs = R.styleable.RotatingArcs;
    public static final int[] lobbyPlayersIndicatorViewAttrs = R.styleable.LobbyPlayersIndicatorView;
}
