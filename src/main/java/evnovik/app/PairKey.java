/*
 * Key for a pair of Squares plus a ChessPiece mode, which defaults to NONE. equals compares all
 * three values, and the hash comes from the lowercase text form.
 */
package evnovik.app;

public class PairKey {

    public final Square first;

    public final Square second;

    public final ChessPiece mode;

    public PairKey(Square x, Square y) {
        this(x, y, ChessPiece.NONE);
    }

    public PairKey(
            Square x,
            Square y,
            ChessPiece mode) {
        this.mode = mode;
        this.first = x;
        this.second = y;
    }

    public Square getFirst() {
        return first;
    }

    public ChessPiece getMode() {
        return mode;
    }

    public Square getSecond() {
        return second;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof PairKey) {
            PairKey key = (PairKey) obj;
            if (key.getFirst().equals(getFirst()) && key.getSecond().equals(getSecond()) && key.getMode().equals(getMode())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the toString text, which is built from the same three values that equals
        // compares.
        return this.toString().hashCode();
    }

    @Override
    public String toString() {
        String key = "";
        // NONE adds no suffix, so squares printing E2 and E4 give e2e4; any other mode appends its
        // symbol from SquareGroups, lowercased.
        if(!ChessPiece.NONE.equals(mode)) {
            key = SquareGroups.toSymbol(mode);
        }
        return this.first.toString().toLowerCase() + this.second.toString().toLowerCase() + key.toLowerCase();
    }
}
