package evnovik.app;

/**
 * The player of the chats' voice notes, one at a time: playing another note ends the one playing, and leaving a
 * chat stops it. A row's player view follows the note it plays (attach), and reads its state again (getInfo) when
 * it shows that note once more.
 */
public final class VoicePlayback {
    /**
     * The one instance every voice row uses; the static stop() acts on it.
     */
    public static final VoicePlayback player = new VoicePlayback();

    public MediaPlayerApi backend;
    public String path;
    public VoicePlayerListener listener;

    /** The note's state while it is the one in the player, else null. */
    public AudioInfo getInfo(String path) {
        return path != null && path.equals(this.path) ? backend : null;
    }

    public void attach(VoicePlayerListener listener) {
        this.listener = listener;
    }

    public void detach() {
        listener = null;
    }

    /** Plays the note from the position (ms); another note in the player ends first. */
    public void play(String path, int position, VoicePlayerListener listener) {
        // path must not be null. The same note keeps its backend: only the listener moves to the
        // calling row, then it seeks and plays.
        if (path.equals(this.path)) {
            attach(listener);
            backend.seekTo(position);
            backend.play();
            return;
        }
        // the note playing ends, and its row hears it
        stop();
        attach(listener);
        this.path = path;
        // The local copy keeps the load callback on this backend even after a later play replaces
        // the field.
        MediaPlayerApi backend = this.backend = new MediaPlayerWrapper();
        backend.setListener(new PlaybackListener() {
            @Override
            public void onVolume(int position) {
                // paused there
            }

            @Override
            public void onStop() {
                // Read at each event, so events go to whichever row is attached now and are
                // dropped after detach.
                if (VoicePlayback.this.listener != null) VoicePlayback.this.listener.onStop();
            }

            @Override
            public void onSeek(int duration) {
                if (VoicePlayback.this.listener != null) VoicePlayback.this.listener.onMaxProgress(duration);
            }

            @Override
            public void onProgress(int progress) {
                if (VoicePlayback.this.listener != null) VoicePlayback.this.listener.onProgress(progress);
            }
        });
        // The seek and play wait until loading has finished.
        backend.load(path, () -> {
            backend.seekTo(position);
            backend.play();
        });
    }

    public void pause(String path) {
        if (path.equals(this.path)) backend.pause();
    }

    public void seek(String path, int position, VoicePlayerListener listener) {
        if (!path.equals(this.path)) return;
        attach(listener);
        backend.seekTo(position);
    }

    /** Ends the note playing, if any. */
    public static synchronized void stop() {
        if (player.backend == null) return;
        player.backend.stop();
        player.backend.release();
        player.backend = null;
        player.path = null;
    }
}
