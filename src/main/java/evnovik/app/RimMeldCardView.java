package evnovik.app;

import android.content.Context;

/**
 * A rim meld card; in a compact hand its meld mark is thinner.
 */
public class RimMeldCardView extends MeldCardView {
    public RimMeldCardView(Context context, boolean compactMode) {
        super(context);
        // Halves the height the layout gives; integer division, so 5 becomes 2.
        if (compactMode)
            meldMark.getLayoutParams().height /= 2;
    }
}
