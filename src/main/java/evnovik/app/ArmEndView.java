package evnovik.app;

import android.content.Context;
import android.graphics.Color;

/**
 * The open end at the tip of the head or the tail arm, where a tile is played, marked in yellow.
 */
public class ArmEndView extends ArmDominoView {
    public ArmEndView(Context context, boolean head) {
        // The tip holds no tile (Domino.NONE) and has no parent.
        super(context, Domino.NONE, null, head);
        // Alpha 120 of 255 keeps the yellow translucent over what lies beneath it.
        setHighlightColor(Color.argb(120, 255, 235, 59));
    }
}
