package evnovik.app;

import com.masoudss.lib.WaveformSeekBar;

/**
 * Reports progress changes of a waveform seek bar, with a flag saying whether the user made the
 * change.
 */
public interface WaveformProgressListener {

    void onProgressChanged(WaveformSeekBar waveformSeekBar, float progress, boolean isUser);
}
