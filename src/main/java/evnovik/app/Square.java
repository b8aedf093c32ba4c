package evnovik.app;

/**
 * A square of the chess board, A1 to H8 rank by rank, so the ordinal is rank * 8 + file; NONE is
 * no square.
 */
public enum Square {
    A1, B1, C1, D1, E1, F1, G1, H1,
    A2, B2, C2, D2, E2, F2, G2, H2,
    A3, B3, C3, D3, E3, F3, G3, H3,
    A4, B4, C4, D4, E4, F4, G4, H4,
    A5, B5, C5, D5, E5, F5, G5, H5,
    A6, B6, C6, D6, E6, F6, G6, H6,
    A7, B7, C7, D7, E7, F7, G7, H7,
    A8, B8, C8, D8, E8, F8, G8, H8,
    NONE;

    /**
     * Kept once, since values() makes a new array on each call; NONE sits last, at 64.
     */
    public static final Square[] allSquares = values();

    /**
     * The square named like "E2" (either case).
     */
    public static Square parse(String name) {
        // valueOf throws IllegalArgumentException for an unknown name; "none" gives NONE.
        return valueOf(name.toUpperCase());
    }

    public static Square at(int rank, int file) {
        if (rank < 0 || rank > 7 || file < 0 || file > 7)
            return NONE;
        // E.g. rank 1, file 4 gives 1 * 8 + 4 = 12, which is E2.
        return allSquares[rank * 8 + file];
    }

    public File getFile() {
        return this == NONE ? File.NONE : File.allFiles[ordinal() % 8];
    }

    public Rank getRank() {
        return this == NONE ? Rank.NONE : Rank.allRanks[ordinal() / 8];
    }
}
