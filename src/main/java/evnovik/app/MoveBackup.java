package evnovik.app;

/**
 * A move played on a Board, kept in its history with the piece it took (NONE if it took none).
 */
public class MoveBackup {
    public final PairKey key;
    public final ChessPiece capturedPiece;

    /**
     * Both values are fixed at construction and never change afterwards.
     */
    public MoveBackup(PairKey key, ChessPiece capturedPiece) {
        this.key = key;
        this.capturedPiece = capturedPiece;
    }

    public PairKey getKey() {
        return key;
    }

    public ChessPiece getCapturedPiece() {
        return capturedPiece;
    }
}
