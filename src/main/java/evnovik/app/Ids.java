package evnovik.app;

public final class Ids {
    public static final int SUIT_ICON = R.id.suit_icon;
    public static final int SUIT_LABEL = R.id.suit_label;
    public static final int TOTAL_TEXT = R.id.total_text;
}
