package evnovik.app;

/**
 * Day breaks (400): the day's look; the players wake.
 */
public class MafiaState400Handler extends BasePresenter {
    public MafiaState400Handler(ServiceRegistry fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public void start(boolean animate) {
        super.start(animate);
        view.startDayPhase();
        // Clears every seat's snooze overlay, including seats out of the game.
        for (int seat = 0; seat < GameContext.SEATS; seat++) view.getPlayer(seat).hideSnoozeOverlay();
        // Mutes only when the game is neither active nor running, and never deafens, so everyone
        // hears the day.
        if (getOptions() != null) getOptions().setVoice(!game.isActive() && !game.isRunning(), false);
        // Plays only on an animated start, so a redraw doesn't replay the music.
        if (animate && getAudio() != null) getAudio().getMusic().play(R.raw.mafia_day);
    }
}
