package evnovik.app;

public final class StyleableIds {
    /**
     * Pass the array to obtainStyledAttributes; its indices below are valid only against that
     * array.
     */
    public static final int[] ChessCellView = R.styleable.ChessCellView;
    public static final int ChessCellView_file = R.styleable.ChessCellView_chessFile;
    public static final int ChessCellView_rank = R.styleable.ChessCellView_chessRank;
    public static final int ChessCellView_piece = R.styleable.ChessCellView_chessPiece;
    /**
     * MafiaPlayerView's array, with its three indices below.
     */
    public static final int[] MafiaPlayerView = R.styleable.MafiaPlayerView;
    public static final int MafiaPlayerView_playerRotation = R.styleable.MafiaPlayerView_playerRotation;
    public static final int MafiaPlayerView_playerNumber = R.styleable.MafiaPlayerView_playerNumber;
    public static final int MafiaPlayerView_numberAtBottom = R.styleable.MafiaPlayerView_numberAtBottom;
}
