/*
 * Colours item views in alternating stripes rather than adding spacing. It keeps the default
 * offsets and sets rv's background from the parity of child.f0(rv).
 */
package evnovik.app;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class StripedDecoration extends RecyclerView.ItemDecoration {
    public final int evenColor;
    public final int oddColor;

    public StripedDecoration(int even, int odd) {
        this.evenColor = even;
        this.oddColor = odd;
    }

    @Override
    public void getItemOffsets(Rect r, View rv, RecyclerView child, RecyclerView.State state) {
        super.getItemOffsets(r, rv, child, state);
        // An even result picks evenColor. A result of -1 gives a remainder of -1, so it gets
        // oddColor.
        rv.setBackgroundColor(child.f0(rv) % 2 == 0 ? this.evenColor : this.oddColor);
    }
}
