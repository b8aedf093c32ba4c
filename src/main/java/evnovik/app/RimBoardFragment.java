package evnovik.app;

import android.content.Context;

/**
 * The gin rummy screen on the rim widgets (deck image, hands with compact meld cards, score badges).
 */
public class RimBoardFragment extends RummyGameFragment {
    public RimBoardFragment(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // Only the layout differs; the game logic is RummyGameFragment's.
        return GameLayouts.rim_game;
    }
}
