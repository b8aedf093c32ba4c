// Stand-in for the voice-note file decoder (Opus) that VoiceNotePlayer plays through; the code names it AudioDecoder,
// the name of Humla's decoder interface, which stays out of the build. It reads the 16-bit mono PCM WAV files of the
// recorder stand-in (Recognizer) in chunks of 100 ms; positions and lengths are in milliseconds.
package evnovik.app;

import android.media.AudioFormat;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;

public class AudioFileDecoder {
    public byte[] pcm = new byte[0];
    public int sampleRate = 16000;
    public int offset;

    public void open(String path) throws IOException {
        ByteBuffer file = ByteBuffer.wrap(Files.readAllBytes(Paths.get(path))).order(ByteOrder.LITTLE_ENDIAN);
        if (file.remaining() < 12 || file.getInt(0) != 0x46464952 || file.getInt(8) != 0x45564157) throw new IOException("not a WAV file: " + path);
        int at = 12;
        while (at + 8 <= file.limit()) {
            int id = file.getInt(at), size = file.getInt(at + 4);
            if (id == 0x20746d66) sampleRate = file.getInt(at + 12);
            if (id == 0x61746164) {
                pcm = new byte[Math.min(size, file.limit() - at - 8)];
                file.position(at + 8);
                file.get(pcm);
                offset = 0;
                return;
            }
            at += 8 + size;
        }
        throw new IOException("no audio in " + path);
    }

    public AudioFormat getFormat() {
        return new AudioFormat.Builder().setSampleRate(sampleRate).setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                .setEncoding(AudioFormat.ENCODING_PCM_16BIT).build();
    }

    public boolean hasMoreData() {
        return offset < pcm.length;
    }

    public byte[] readChunk() {
        int length = Math.min(sampleRate / 10 * 2, pcm.length - offset);
        byte[] chunk = new byte[length];
        System.arraycopy(pcm, offset, chunk, 0, length);
        offset += length;
        return chunk;
    }

    public void seekTo(int time) throws IOException {
        offset = Math.max(0, Math.min(pcm.length, (int) ((long) time * sampleRate / 1000) * 2));
    }

    public void reset() {
        offset = 0;
    }

    public void release() {
        pcm = new byte[0];
        offset = 0;
    }

    public int getPosition() {
        return (int) ((long) offset / 2 * 1000 / sampleRate);
    }

    public int getDuration() {
        return (int) ((long) pcm.length / 2 * 1000 / sampleRate);
    }
}
