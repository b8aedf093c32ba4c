package evnovik.app;

/**
 * Row ids of the domino packs, kept for code outside R.
 */
public final class DominoIds {
    public static final int firstPackRow = R.id.domino_pack_row0;
    public static final int secondPackRow = R.id.domino_pack_row1;
}
