// Stand-in for the voice-note recorder (the microphone and its Opus encoder), devices that are not rebuilt: start()
// begins a recording into the file setLocale names, stop() ends it and writes what the microphone took meanwhile,
// here a 440 Hz tone, at the chosen sample rate as a 16-bit mono PCM WAV file: a short real audio file, which the
// decoder stand-in of the voice-note player (AudioFileDecoder) reads.
package evnovik.app;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Recognizer {
    public SampleRate sampleRate = SampleRate.SR16K;
    public String path;
    public long startTime = -1;

    public void setSampleRate(SampleRate sampleRate) {
        this.sampleRate = sampleRate;
    }

    /** The file to record into. */
    public void setLocale(String path) {
        this.path = path;
    }

    public void start() {
        startTime = System.currentTimeMillis();
    }

    public void stop() {
        if (startTime < 0) return;
        int rate = sampleRate.getSampleRate();
        int samples = (int) ((System.currentTimeMillis() - startTime) * rate / 1000);
        startTime = -1;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes());
        wav.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2)
                .putShort((short) 2).putShort((short) 16);
        wav.put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) wav.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / rate)));
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(wav.array());
        } catch (IOException e) {
            // nothing was recorded
        }
    }
}
