/*
 * Player that registers the play, pause and stop intents with its IndexMap at construction, then
 * answers each call by restoring the matching intent.
 */
package evnovik.app;

public class PlaybackController extends IndexMap implements Player {
    public PlaybackController(Session session) {
        super(session);
        register(PlayIntent.PLAY);
        register(PlayIntent.PAUSE);
        register(PlayIntent.STOP);
    }

    @Override
    public void pause() {
        restore(PlayIntent.PAUSE);
    }

    @Override
    public void play() {
        restore(PlayIntent.PLAY);
    }

    @Override
    public void stop() {
        restore(PlayIntent.STOP);
    }
}
