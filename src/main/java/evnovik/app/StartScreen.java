package evnovik.app;

/**
 * Night falls (700, and 200 before it): the night's look, every player asleep (he neither talks nor
 * hears the room), the day's badges gone.
 */
public class StartScreen extends BasePresenter {

    public StartScreen(ServiceRegistry fm) {
        super(fm);
    }

    /**
     * Clears the ten seats' badges and turn rings of the day.
     */
    public final void refreshAll() {
        for (int i = 0; i < 10; i++) {
            view.getPlayer(i).clearTopBadge();
            view.getPlayer(i).clearBottomBadge();
            view.getPlayer(i).hideTurnIndicator();
        }
    }

    @Override
    public void start(boolean change) {
        super.start(change);
        view.startNightPhase();
        for (int i = 0; i < 10; i++) {
            view.getPlayer(i).showSnoozeOverlay();
        }
        if (getOptions() != null) {
            getOptions().setAsleep(!game.isRunning());
        }
        // When the night comes live, its music plays, and the seats are cleared after 1500 ms.
        // Otherwise the seats are cleared at once.
        if (change) {
            if (getAudio() != null) {
                getAudio().getMusic().play(R.raw.mafia_night);
            }
            getScheduler().schedule(this::refreshAll, 1500);
            return;
        }
        refreshAll();
    }
}
