/*
 * Plays raw sound data held in app resources. play loads each given resource as byte chunks
 * through ResourceBytesLoader and hands the combined list to playAll on a new thread. playAll
 * streams the chunks into a fresh AudioTrack and stores it in track. release sets the released
 * flag and releases that track, which stops playback from another thread.
 */
package evnovik.app;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AudioPlayer implements Player {
    public final ImageBytesLoader loader = new ResourceBytesLoader();
    public AudioTrack track;
    public boolean released;

    @Override
    public void play(Context context, int... resources) {
        List<byte[]> bytes = new ArrayList<>();
        for (int resource : resources) {
            try {
                // A resource that fails with IOException adds nothing; other exceptions are
                // printed and the loop moves on to the next resource.
                bytes.addAll(loader.loadImageBytes(context, resource));
            } catch (IOException ex) {
               // Nothing to do;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // No thread starts when nothing loaded, for example when resources is empty.
        if (!bytes.isEmpty()) {
            new Thread(() -> {
                playAll(bytes);
            }).start();
        }
    }

    public final void playAll(List<byte[]> bytes) {
        AudioTrack current = null;
        try {
            // Any earlier track is released before a new one is built, so a new play replaces the
            // old one.
            if(track != null) {
                track.release();
            }
            // The buffer size is the recording minimum for 48 kHz mono 16-bit, the same rate and
            // sample format the output track uses.
            int buffSize =
                    AudioRecord.getMinBufferSize(48000,
                            AudioFormat.CHANNEL_IN_MONO,
                            AudioFormat.ENCODING_PCM_16BIT);
            current = new AudioTrack(AudioManager.STREAM_MUSIC, 48000,
                    AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, buffSize,
                    AudioTrack.MODE_STREAM);
            track = current;
            current.setVolume(0.4f);
            current.play();
            for (byte[] arr : bytes) {
                // Once release has set the flag it is never cleared, so this and every later
                // playAll stops writing.
                if (released) {
                    break;
                }
                if (arr != null) {
                    // In stream mode, write blocks until the chunk is queued, so this loop runs at
                    // playback speed on the worker thread.
                    current.write(arr, 0, arr.length);
                }
            }
            current.stop();
        } catch (IllegalArgumentException | IllegalStateException exception) {
            if (current != null) {
                current.release();
            }
        }
    }

    @Override
    public void release() {
        released = true;
        if(track != null) {
            track.release();
        }
    }
}
