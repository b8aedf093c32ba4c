package evnovik.app;

public final class Styleables {
    /**
     * Each array goes with the indices under it. The Java names drop the card prefix:
     * CardView_background reads the cardBackground attribute.
     */
    public static final int[] CardView = R.styleable.CardView;
    public static final int CardView_cardBack = R.styleable.CardView_cardBack;
    public static final int CardView_background = R.styleable.CardView_cardBackground;
    public static final int[] SingleRowHandView = R.styleable.SingleRowHandView;
    public static final int SingleRowHandView_horizontal = R.styleable.SingleRowHandView_horizontal;
    public static final int SingleRowHandView_cardBack = R.styleable.SingleRowHandView_cardBack;
    public static final int SingleRowHandView_background = R.styleable.SingleRowHandView_cardBackground;
    public static final int[] TwoRowHandView = R.styleable.TwoRowHandView;
    public static final int TwoRowHandView_layoutMode = R.styleable.TwoRowHandView_handLayoutMode;
    public static final int TwoRowHandView_fillSecondFirst = R.styleable.TwoRowHandView_fillSecondFirst;
    public static final int TwoRowHandView_cardBack = R.styleable.TwoRowHandView_cardBack;
    public static final int TwoRowHandView_background = R.styleable.TwoRowHandView_cardBackground;
    public static final int TwoRowHandView_splitRatio = R.styleable.TwoRowHandView_splitRatio;
}
