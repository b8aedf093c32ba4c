package evnovik.app;

import android.content.Context;

/**
 * The open end at the tip of the head or the tail arm, where a tile is played.
 */
public class ArmEndView extends ArmDominoView {
    public ArmEndView(Context context, boolean head) {
        super(context, Domino.NONE, null, head);
    }
}
