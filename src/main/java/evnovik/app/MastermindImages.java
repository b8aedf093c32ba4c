package evnovik.app;

public final class MastermindImages {
    public static final int slot = R.drawable.mm_slot;
    public static final int placeholderPeg = R.drawable.mm_placeholder;
    /**
     * Answer pegs: none, an exact match, and a colour-only match.
     */
    public static final int emptyResult = R.drawable.mm_result_empty;
    public static final int exactResult = R.drawable.mm_result_exact;
    public static final int colorResult = R.drawable.mm_result_color;
}
