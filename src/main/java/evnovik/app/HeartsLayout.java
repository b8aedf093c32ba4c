package evnovik.app;

public final class HeartsLayout {
    /**
     * Dialog for choosing the three cards to pass.
     */
    public static final int swapDialog = R.layout.hearts_swap_dialog;
}
