/*
 * Extends DominoBaseView with a parent link, an edge flag, a reversed flag, and a laidOut flag
 * that layout sets and clearLayout resets. The rotation it reports is derived from side and the
 * flipped setting in config.
 */
package evnovik.app;

import android.content.Context;

public class DominoView extends DominoBaseView {
    public boolean edge;
    public DominoView parent;
    public boolean laidOut;
    public boolean reversed;

    public DominoView(Context context, Domino owner, DominoView parent, boolean reversed) {
        super(context, owner);
        this.parent = parent;
        this.reversed = reversed;
    }

    public DominoView getParentDominoView() {
        return parent;
    }

    @Override
    public int getRotationDegrees() {
        // Sides 1 and 2 are turned a quarter turn; a flipped layout adds a half turn
        int rot = 0;
        // Worked values: side 1 gives -90, side 2 gives -270 and any other side gives 0; flipping
        // adds 180, so a flipped side 1 yields 90.
        if (this.side == 1 || this.side == 2) {
            if (this.side == 2) {
                rot = -270;
            } else {
                rot = -90;
            }
        }

        if (config.isFlipped()) {
            rot += 180;
        }
        return rot;
    }

    public void clearLayout() {
        this.laidOut = false;
    }

    @Override
    public boolean isLaidOut() {
        return this.laidOut;
    }

    public boolean isReversed() {
        return this.reversed;
    }

    public boolean isEdge() {
        return this.edge;
    }

    @Override
    public void layout(int l, int t, int r, int b) {
        // The flag is set only after the superclass layout returns, so if that call throws,
        // laidOut stays false.
        super.layout(l, t, r, b);
        this.laidOut = true;
    }

    public void setAsEdge(boolean edge) {
        this.edge = edge;
    }

    public void setParent(DominoView parent) {
        this.parent = parent;
    }
}
