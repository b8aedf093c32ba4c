/*
 * Renders one voice-message row and keeps it in step with a shared VoicePlayback. bind supplies
 * the URL, duration, cache and player. If the cache already holds the file, setAudio loads it;
 * otherwise the row stays idle until a tap downloads it through MediaCache and then starts
 * playback. Taps and waveform drags call into the player, and the player reports progress, stop,
 * error and duration back through the VoicePlayerListener callbacks, which repost onto the UI
 * thread. The playing and hasAudio fields carry the row's state between these paths, so bind must
 * run before any tap.
 */
package ir.evnovik.client.android.widget.voiceplayer;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.masoudss.lib.WaveformSeekBar;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

import evnovik.app.AudioInfo;
import evnovik.app.ColorIds;
import evnovik.app.ColorUtils;
import evnovik.app.MediaCache;
import evnovik.app.PlayerDrawables;
import evnovik.app.VoicePlayback;
import evnovik.app.VoicePlayerLayoutIds;
import evnovik.app.VoicePlayerListener;
import evnovik.app.VoicePlayerViewIds;
import evnovik.app.WaveGravity;
import evnovik.app.WaveformProgressListener;

/**
 * Audio row widget: shows a play button, a waveform seek bar and a remaining-time label,
 * downloading the file on first tap and driving the shared voice-note player.
 */
public class VoicePlayerView extends ConstraintLayout implements VoicePlayerListener {

    public VoicePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ImageView playButton;
    public TextView timeText;
    public ProgressBar loadingBar;
    public View idleView;
    public WaveformSeekBar waveform;

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(VoicePlayerLayoutIds.voicePlayer, this, true);
        playButton = findViewById(VoicePlayerViewIds.playButton);
        timeText = findViewById(VoicePlayerViewIds.timeText);
        loadingBar = findViewById(VoicePlayerViewIds.loadingBar);
        waveform = findViewById(VoicePlayerViewIds.waveform);
        idleView = findViewById(VoicePlayerViewIds.idleView);


        loadingBar.getIndeterminateDrawable().setColorFilter(ColorUtils.getColor(getContext(), ColorIds.progressTint), PorterDuff.Mode.SRC_IN);

        playButton.setOnClickListener(view -> togglePlayback());

        waveform.setOnProgressChanged(new WaveformProgressListener() {
            @Override
            public void onProgressChanged(WaveformSeekBar waveformSeekBar, float v, boolean b) {
                // Acts only when the boolean flag is set. While playing, the dragged position is
                // sent to the player as an int; otherwise the bar is put back to zero, so a row
                // that is not playing cannot be scrubbed ahead.
                if (b) {
                    if (playing)
                        player.seek(path, (int) v, VoicePlayerView.this);
                    else
                        waveformSeekBar.setProgress(0);
                }
            }
        });

        waveform.setWaveGravity(WaveGravity.BOTTOM);
    }

    public String path;
    /**
     * hasAudio is true once setAudio has a local file and false after resetToIdle; playing mirrors
     * the last play, pause, stop or error seen by this row.
     */
    public boolean hasAudio;
    public MediaCache downloader;
    public String url;
    public boolean playing;
    public boolean locked;
    public VoicePlayback player;
    /**
     * If the player already has info for this path, this view is attached as its listener and the
     * icon, duration and position are restored from it. Otherwise only the play icon is set, and
     * the progress bind left stays in place.
     */
    private void setAudio(String path) {

        this.path = path;
        hasAudio = true;
        idleView.setVisibility(View.INVISIBLE);

        waveform.setVisibility(View.VISIBLE);
        waveform.setSample(makeSamples());

        AudioInfo info = player.getInfo(this.path);
        if (info != null) {
            player.attach(this);
            playing = info.isPlaying();
            playButton.setImageResource(info.isPlaying() ? PlayerDrawables.pauseIcon : PlayerDrawables.playIcon);
            waveform.setMaxProgress(info.getDuration());
            waveform.setProgress(info.getPosition());
            updateTimeLabel(info.getDuration(), info.getPosition());
        } else {
            playButton.setImageResource(PlayerDrawables.playIcon);
        }
    }

    /**
     * Each player callback posts its work through runOnUiThread so views are touched on the UI
     * thread whichever thread calls in; the cast requires the view's context to be an Activity.
     */
    @Override
    public void onError(int errCode) {
        ((Activity) getContext()).runOnUiThread(
                () -> {
                    playButton.setImageResource(PlayerDrawables.playIcon);
                    playing = false;
                }
        );
    }

    public final int[] makeSamples() {
        try {

            // SHA-512 yields 64 bytes, giving 128 samples; path must be non-null, and getBytes
            // uses the platform charset.
            byte[] data = MessageDigest.getInstance("SHA-512").digest(path.getBytes());

            int[] samples = new int[data.length * 2];
            int index = 0;
            for (byte b : data) {
                // Only the low four bits are kept, so each height is 0 to 15, and each is written
                // twice so bars come in equal pairs: a byte 0x2B gives 11, 11.
                samples[index++] = b & 15;
                samples[index++] = b & 15;
            }
            return samples;
        } catch (NoSuchAlgorithmException e) {
            // Fallback when SHA-512 is unavailable: 98 random heights from 3 to 19, different on
            // every call, then a 3 and a final 0.
            int[] samples = new int[100];
            Random r = new Random();
            for (int i = 0, len = 98; i < len; i++)
                samples[i] = r.nextInt(17) + 3;
            samples[samples.length - 2] = 3;
            samples[samples.length - 1] = 0;

            return samples;
        }
    }

    public final void hideLoadingBar() {
        loadingBar.setVisibility(View.INVISIBLE);
        playButton.setVisibility(View.VISIBLE);
    }

    public final void resetToIdle() {
        hasAudio = false;
        idleView.setVisibility(View.VISIBLE);
        playButton.setImageResource(PlayerDrawables.idleIcon);
    }

    public final void togglePlayback() {
        if (locked)
            throw null;

        if (hasAudio) {
            if (playing) {
                stopPlayback();
            } else {
                startPlayback();
            }
        } else {
            showLoading();
            // The URL is captured so the callback can tell whether bind moved this row to another
            // message while the download ran; a stale result is dropped.
            final String requestedUrl = url;
            downloader.download(requestedUrl,
                    () -> {
                        if (!Objects.equals(requestedUrl, url))
                            return;
                        setAudio(downloader.getLocalPath(requestedUrl));

                        hideLoadingBar();
                        // Progress is zeroed first because startPlayback plays from the waveform's
                        // current position.
                        waveform.setProgress(0);
                        startPlayback();
                    });
        }
    }

    /**
     * The waveform progress is left as it is, and startPlayback reads it back.
     */
    public final void stopPlayback() {
        player.pause(path);
        playButton.setImageResource(PlayerDrawables.playIcon);
        playing = false;
    }

    @Override
    public void onStop() {
        ((Activity) getContext()).runOnUiThread(
                () -> {
                    // onProgress(0) posts a second runnable that clears the waveform and resets
                    // the label to the full duration.
                    onProgress(0);
                    playButton.setImageResource(PlayerDrawables.playIcon);
                    playing = false;
                }
        );
    }

    public final void startPlayback() {
        // A paused row resumes from the position on the waveform, and a fresh download starts from
        // zero.
        player.play(path, (int) waveform.getProgress(), this);
        playButton.setImageResource(PlayerDrawables.pauseIcon);
        playing = true;
    }

    /**
     * Sets player and downloader, so it must precede any tap. It clears the lock, spinner and
     * progress and shows the given duration, then picks the loaded or idle state from the cache.
     */
    public void bind(String url, int duration, MediaCache downloader, VoicePlayback player) {
        this.player = player;
        locked = false;
        hideLoadingBar();
        loadingBar.setIndeterminate(true);
        this.url = url;
        this.downloader = downloader;
        updateTimeLabel(duration, 0);
        waveform.setProgress(0);

        if (downloader.isDownloaded(url)) {
            setAudio(downloader.getLocalPath(url));
        } else {
            resetToIdle();
        }
    }

    public final void showLoading() {
        loadingBar.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Acts only if the player knows this path: the row is reset through onStop, then detached from
     * the player.
     */
    public void release() {
        if (player.getInfo(path) != null) {
            onStop();
            player.detach();
        }
    }

    /**
     * Only sets the bar's value; bind leaves the bar indeterminate.
     */
    public void setUploadProgress(int loading) {
        loadingBar.setProgress(loading);
    }

    @Override
    public void onMaxProgress(int maxProgress) {
        ((Activity) getContext()).runOnUiThread(() -> {
            waveform.setMaxProgress(maxProgress);
            updateTimeLabel(maxProgress, 0);
        });
    }

    /**
     * Shows remaining time, treating values as milliseconds: max 125000 and progress 20000 give
     * 125 - 20 = 105 s, shown as "1:45"; minutes wrap at 60, so hours are dropped.
     */
    public final void updateTimeLabel(int maxProgress, int progress) {

        int origin = maxProgress / 1000;
        int elapsed = progress / 1000;
        int time = origin - elapsed;

        int secs = time % 60;
        int mins = (time / 60) % 60;

        timeText.setText(String.format(Locale.ENGLISH, "%d:%02d", mins, secs));
    }


    @Override
    public void onProgress(int progress) {
        ((Activity) getContext()).runOnUiThread(
                () -> {
                    waveform.setProgress(progress);
                    // Uses the waveform's max, set by setAudio or onMaxProgress, so the label
                    // counts down as playback advances.
                    updateTimeLabel((int) waveform.getMaxProgress(), progress);
                }
        );
    }
}
