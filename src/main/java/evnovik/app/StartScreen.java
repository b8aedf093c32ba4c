package evnovik.app;

public class StartScreen extends Screen {

    public StartScreen(FragmentManager2 fm) {
        super(fm);
    }

    /**
     * Resets the first ten board slots.
     */
    public final void refreshAll() {
        for (int i = 0; i < 10; i++) {
            board.getSlot(i).reset();
        }
    }

    @Override
    public void onActivate(boolean change) {
        super.onActivate(change);
        setBackground(ScreenAssets.startBackground);
        setForeground(ScreenAssets.startForeground);
        // On a screen change, the hide effect plays, and the board is cleared after 1500 ms while
        // the show effect starts. Otherwise the board is cleared at once.
        if (change) {
            getEffects().getHideEffect().start();
            getScheduler().schedule(() -> {
                getEffects().getShowEffect().play();
                this.board.clear();
                refreshAll();
            }, 1500);
            return;
        }
        this.board.clear();
        refreshAll();
    }
}
