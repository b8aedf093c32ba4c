/*
 * Enumerates four castling options: king side, queen side, both, none.
 */
package evnovik.app;

public enum CastlingRights {
    KING_SIDE,
    QUEEN_SIDE,
    KING_AND_QUEEN_SIDE,
    NONE
}
