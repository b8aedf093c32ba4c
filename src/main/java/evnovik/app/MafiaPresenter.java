package evnovik.app;

/**
 * A part of the mafia screen with a panel of its own, which the screen controller refreshes when a
 * seat leaves the game or a phase's picks are all made. The screen registers none of its own.
 */
public interface MafiaPresenter {
    Panel getPanel();

    interface Panel {
        /**
         * Called again on each seat leaving and each completed phase, so it may run many times.
         */
        void refresh();
    }
}
