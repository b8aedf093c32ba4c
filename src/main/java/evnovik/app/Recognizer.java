package evnovik.app;

import android.media.MediaRecorder;

/**
 * Records the microphone into a file (named by setLocale) at the chosen sample rate, as AAC.
 */
public class Recognizer {
    public SampleRate sampleRate = SampleRate.SR16K;
    public String path;
    public MediaRecorder recorder;

    public void setSampleRate(SampleRate sampleRate) {
        this.sampleRate = sampleRate;
    }

    /** The file to record into. */
    public void setLocale(String path) {
        this.path = path;
    }

    public void start() {
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setAudioSamplingRate(sampleRate == SampleRate.SR16K ? 16000 : 8000);
        recorder.setOutputFile(path);
        try {
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            recorder.release();
            recorder = null;
        }
    }

    public void stop() {
        if (recorder == null) return;
        try {
            recorder.stop();
        } catch (RuntimeException ignored) {
            // nothing was recorded
        }
        recorder.release();
        recorder = null;
    }
}
