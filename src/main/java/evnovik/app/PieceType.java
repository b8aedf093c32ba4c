package evnovik.app;

/**
 * The kind of a chess piece; the order PAWN..KING then NONE is the row order of
 * ChessPiece.piecesByTypeAndSide.
 */
public enum PieceType {
    PAWN, KNIGHT, BISHOP, ROOK, QUEEN, KING, NONE;

    /**
     * Takes the exact constant name, such as "QUEEN"; any other name throws
     * IllegalArgumentException.
     */
    public static PieceType fromName(String name) {
        return valueOf(name);
    }
}
