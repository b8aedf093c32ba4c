package evnovik.app;

/**
 * The shelem text colours; the alternate one is the bid's.
 */
public final class TextColorIds {
    public static final int TEXT_COLOR = R.color.shelem_text;
    public static final int ALT_TEXT_COLOR = R.color.shelem_text_bid;
}
