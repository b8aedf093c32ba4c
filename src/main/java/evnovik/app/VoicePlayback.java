package evnovik.app;

import android.media.MediaPlayer;

/**
 * The voice note playing now, one at a time: starting another stops it, and leaving a chat stops it.
 */
public final class VoicePlayback {
    public static MediaPlayer current;

    public static synchronized void play(String path) throws java.io.IOException {
        stop();
        current = new MediaPlayer();
        current.setDataSource(path);
        current.prepare();
        current.start();
    }

    public static synchronized void stop() {
        if (current == null) return;
        try {
            current.stop();
        } catch (IllegalStateException ignored) {
            // it had not started
        }
        current.release();
        current = null;
    }
}
