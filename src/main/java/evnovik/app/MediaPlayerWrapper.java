/*
 * Adapts a VoiceNotePlayer to MediaPlayerApi: control calls pass straight to the player, and the
 * player's state and position events are forwarded to one replaceable PlaybackListener.
 */
package evnovik.app;

public class MediaPlayerWrapper implements MediaPlayerApi {
    /**
     * May be null; every callback checks it first, so clearListener silences events without
     * detaching from the player.
     */
    public PlaybackListener listener;
    public final VoiceNotePlayer player = new VoiceNotePlayer();

    public MediaPlayerWrapper() {
        // Registered once for the wrapper's lifetime and reads the listener field when each event
        // fires, so later setListener calls take effect.
        this.player.setListener(new PlayerStateListener() {
            @Override
            public void onStateChanged(PlaybackState state) {
                if (MediaPlayerWrapper.this.listener != null) {
                    // Playing reports the duration through onSeek, Paused reports the current
                    // position through onVolume, and Stopped calls onStop; other states are
                    // ignored.
                    if (state == PlaybackState.Playing) {
                        MediaPlayerWrapper.this.listener.onSeek(MediaPlayerWrapper.this.player.getDuration());
                    } else if (state == PlaybackState.Stopped) {
                        MediaPlayerWrapper.this.listener.onStop();
                    } else if (state == PlaybackState.Paused) {
                        MediaPlayerWrapper.this.listener.onVolume(MediaPlayerWrapper.this.player.getPosition());
                    }
                }
            }

            @Override
            public void onPositionChanged(int i) {
                if (MediaPlayerWrapper.this.listener != null) {
                    MediaPlayerWrapper.this.listener.onProgress(i);
                }
            }
        });
    }

    @Override
    public void setListener(PlaybackListener playbackListener) {
        this.listener = playbackListener;
    }

    @Override
    public int getDuration() {
        return this.player.getDuration();
    }

    @Override
    public int getPosition() {
        return this.player.getPosition();
    }

    @Override
    public void play() {
        this.player.play();
    }

    @Override
    public boolean isPlaying() {
        return this.player.isPlaying();
    }

    @Override
    public void load(String str, MediaPlayerApi.LoadCallback callback) {
        this.player.setDataSource(str);
        // Runs as soon as setDataSource returns, on the same thread, without waiting for any
        // player event.
        callback.onLoaded();
    }

    @Override
    public void seekTo(int i) {
        this.player.seekTo(i);
    }

    @Override
    public void pause() {
        this.player.pause2();
    }

    @Override
    public void release() {
        this.player.releaseDecoder();
    }

    @Override
    public void stop() {
        this.player.stop2();
    }

    @Override
    public void clearListener() {
        this.listener = null;
    }
}
