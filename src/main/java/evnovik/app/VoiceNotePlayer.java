/*
 * Plays an audio file by reading chunks from an AudioFileDecoder on a background thread and
 * writing them to a streaming 16-bit mono AudioTrack. Callers drive it through setDataSource,
 * play, pause2, stop2 and seekTo. The state field is shared with the playback thread, which polls
 * it to know when to leave its loop. The lock keeps decoder reads apart from seeks and release,
 * and listener updates are posted to the Handler of the thread that built the player.
 */
package evnovik.app;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.os.Handler;

import java.io.IOException;

public class VoiceNotePlayer {
    public final Object lock = new Object();
    public final Handler handler = new Handler();

    public AudioFileDecoder decoder;
    public AudioTrack track;

    public PlaybackState state = PlaybackState.Stopped;
    public Thread playbackThread;
    public PlayerStateListener listener;

    /**
     * Delegates to the decoder, so setDataSource must have run first.
     */
    public int getPosition() {
        return decoder.getPosition();
    }

    public int getDuration() {
        return decoder.getDuration();
    }

    public boolean isPlaying() {
        return state == PlaybackState.Playing;
    }

    /**
     * Captures the position now and posts it, so the listener gets the value read at this moment
     * even if the decoder moves on; it does nothing without a listener or decoder.
     */
    public final void notifyPosition() {
        PlayerStateListener listener = VoiceNotePlayer.this.listener;
        if (listener != null && decoder != null) {
            int position = decoder.getPosition();
            handler.post(() -> listener.onPositionChanged(position));
        }
    }

    public final void notifyState() {
        final PlayerStateListener listener = VoiceNotePlayer.this.listener;
        if (listener != null) {
            // The state as it is now: the playback may end before the handler runs.
            final PlaybackState current = state;
            handler.post(() -> listener.onStateChanged(current));
        }
    }

    /**
     * An existing decoder is marked stopped and released under the lock before it is replaced. If
     * open fails, the error is printed and the new decoder is kept anyway.
     */
    public void setDataSource(String filename) {
        if (decoder != null) {
            state = PlaybackState.Stopped;
            releaseDecoder();
        }
        decoder = new AudioFileDecoder();
        try {
            decoder.open(filename);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Setting Paused before joining makes the playback loop exit and pause the track. The listener
     * is then called on the caller's thread, not through the handler.
     */
    public void pause2() {
        state = PlaybackState.Paused;
        joinPlaybackThread();
        final PlayerStateListener listener = VoiceNotePlayer.this.listener;
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }

    public void play() {
        if (state == PlaybackState.Playing) return;

        // A new track is built when starting from Stopped or when the old track is not
        // initialised. A paused, initialised track is resumed as it is and continues from the
        // decoder's current position.
        if (state == PlaybackState.Stopped || track.getState() != AudioTrack.STATE_INITIALIZED) {
            int bufferLength = AudioRecord.getMinBufferSize(decoder.getFormat().getSampleRate(), AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            if (track != null) {
                track.release();
            }
            track = new AudioTrack(AudioManager.STREAM_MUSIC, decoder.getFormat().getSampleRate(), AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferLength, AudioTrack.MODE_STREAM);
        }

        track.play();
        state = PlaybackState.Playing;
        playbackThread = new Thread(new PlaybackRunnable());
        playbackThread.start();
    }

    public void releaseDecoder() {
        if (decoder != null) {
            synchronized (lock) {
                decoder.release();
            }
        }
    }

    public void seekTo(int time) {
        try {
            synchronized (lock) {
                decoder.seekTo(time);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setListener(PlayerStateListener listener) {
        this.listener = listener;
    }

    public void stop2() {
        state = PlaybackState.Stopped;
        joinPlaybackThread();
        final PlayerStateListener listener = VoiceNotePlayer.this.listener;
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }

    /**
     * Blocks until the playback thread ends. If interrupted, it prints the trace and returns
     * without waiting any longer.
     */
    public final void joinPlaybackThread() {
        if (playbackThread != null && playbackThread.isAlive()) {
            try {
                playbackThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public class PlaybackRunnable implements Runnable {
        @Override
        public void run() {
            notifyState();

            boolean hasChunk = decoder != null && decoder.hasMoreData();
            // Set only when the loop ends because playback was paused or stopped from outside.
            boolean leftWithData = false;
            while (true) {
                if (state != PlaybackState.Playing || !hasChunk) {
                    leftWithData = hasChunk;
                    break;
                }
                try {
                    byte[] chunk;
                    // Reading the chunk and checking for more data under one lock keeps seekTo and
                    // releaseDecoder from running between the two steps.
                    synchronized (lock) {
                        chunk = decoder != null ? decoder.readChunk() : null;
                        hasChunk = decoder != null && decoder.hasMoreData();
                    }
                    if (chunk != null) {
                        notifyPosition();
                        // Chunks are dropped while the track is not playing.
                        if (track != null && track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                            track.write(chunk, 0, chunk.length);
                        }
                    } else {
                        break;
                    }
                } catch (Exception ignored) {
                    break;
                }
            }

            try {
                // A pause keeps the track and the decoder position for resuming. Any other exit,
                // such as running out of data while Playing, stops and releases the track, resets
                // the decoder and sets Stopped.
                if (state == PlaybackState.Paused) {
                    if (track != null && track.getState() == AudioTrack.STATE_INITIALIZED) {
                        track.pause();
                    }
                } else {
                    if (track != null) {
                        if (track.getState() == AudioTrack.STATE_INITIALIZED) {
                            track.stop();
                        }
                        track.release();
                    }
                    if (decoder != null) {
                        decoder.reset();
                    }
                    state = PlaybackState.Stopped;
                }
            } catch (Exception ignored) {
            }
            // A loop left with data means the state was changed from outside, and pause2 and stop2
            // report that themselves after joining. Every other ending posts the final state here.
            if (!leftWithData) {
                notifyState();
            }
            notifyPosition();
        }
    }
}
