package evnovik.app;

/**
 * The attribute sets (styleables) of the app's own views.
 */
public final class AttrIds {
    public static final int[] PregameChairView = R.styleable.PregameChairView;
    public static final int[] levelViewAttrs = R.styleable.LevelView;
}
