package evnovik.app;

public final class StyleableIds {
    public static final int[] ChessCellView = R.styleable.ChessCellView;
    public static final int ChessCellView_file = R.styleable.ChessCellView_chessFile;
    public static final int ChessCellView_rank = R.styleable.ChessCellView_chessRank;
    public static final int ChessCellView_piece = R.styleable.ChessCellView_chessPiece;
}
