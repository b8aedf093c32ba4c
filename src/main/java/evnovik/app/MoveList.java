package evnovik.app;

import java.util.LinkedList;

/**
 * Moves gathered by PieceMoves.
 */
public class MoveList extends LinkedList<PairKey> {
}
