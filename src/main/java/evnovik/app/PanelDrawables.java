package evnovik.app;

public final class PanelDrawables {
    /**
     * Drawable resource ids, not the images themselves.
     */
    public static final int HOKM_SUIT_BACKGROUND = R.drawable.hokm_suit_background;
    public static final int POINT = R.drawable.haftkhan_set_point;
}
