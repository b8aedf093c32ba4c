package evnovik.app;

import java.util.ArrayList;

/**
 * Domino tiles in a row: a hand or an arm of the line on the table. On the wire a byte array.
 */
public class DominoList extends ArrayList<Domino> {
    /**
     * One tile per byte, in order. An empty array gives an empty list.
     */
    public static DominoList fromBytes(byte[] bytes) {
        DominoList list = new DominoList();
        for (byte raw : bytes) list.add(Domino.fromRaw(raw));
        return list;
    }
}
