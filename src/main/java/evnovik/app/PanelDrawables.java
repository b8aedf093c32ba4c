package evnovik.app;

public final class PanelDrawables {
    public static final int HOKM_SUIT_BACKGROUND = R.drawable.hokm_suit_background;
}
