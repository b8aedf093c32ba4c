package evnovik.app;

public final class ViewIds {
    public static final int patternView = R.id.mastermind_secret;
    public static final int recyclerView = R.id.mastermind_rows;
    public static final int colorPalette = R.id.mastermind_palette;
    public static final int resultView = R.id.mastermind_opponent_result;
    public static final int submitButton = R.id.mastermind_submit;
}
