package evnovik.app;

/**
 * Layout resource of one chess clock.
 */
public final class ChessLayoutIds {
    public static final int chess_timer = R.layout.chess_timer;
}
