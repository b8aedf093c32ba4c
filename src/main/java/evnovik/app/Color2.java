package evnovik.app;

public enum Color2 {
    WHITE,
    BLACK;

    public static Color2[] allColors = Color2.values();

    public Color2 opposite() {
        // Anything that is not WHITE maps to WHITE.
        return this.equals(WHITE) ? BLACK : WHITE;
    }
}
