package evnovik.app;

/**
 * The room a game is played in, as its controller sees it: the game spec (its seat count), the
 * user on each seat and the local user.
 */
public interface RoomContext {
    CommandSpec getSpec();

    TimerSource getTimerSource(int seat);

    TimerSource getLocalPlayer();
}
