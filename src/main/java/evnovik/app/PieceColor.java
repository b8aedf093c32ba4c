/*
 * Two piece colors; opposite() maps WHITE to BLACK and BLACK to WHITE.
 */
package evnovik.app;

public enum PieceColor {
    WHITE,
    BLACK;

    public static PieceColor[] allColors = PieceColor.values();

    public PieceColor opposite() {
        return this.equals(WHITE) ? BLACK : WHITE;
    }
}
