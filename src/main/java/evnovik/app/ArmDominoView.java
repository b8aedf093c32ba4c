package evnovik.app;

import android.content.Context;

/**
 * A tile of the line on the table, lying along it, on the head or the tail arm; its parent is the
 * tile next to it towards the first tile.
 */
public class ArmDominoView extends DominoView {
    public final boolean head;

    public ArmDominoView(Context context, Domino domino, ArmDominoView parent, boolean head) {
        super(context, domino, parent, false);
        this.head = head;
        // Every arm tile sets side to 1, on either arm.
        side = 1;
    }

    public boolean isHead() {
        return head;
    }
}
