package evnovik.app;

import java.util.List;

/**
 * The room a game is played in, as its controller sees it: the game spec (its seat count), the
 * user on each seat, the local user and the game's options (the room's parameter values).
 */
public interface RoomContext {
    CommandSpec getSpec();

    TimerSource getTimerSource(int seat);

    TimerSource getLocalPlayer();

    /**
     * The option values, in the order of the room's parameters.
     */
    List<Integer> getOptions();
}
