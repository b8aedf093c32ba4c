/*
 * Turns incoming voice packets into fixed-length blocks of float samples. onPacket measures each
 * packet's duration and stores the whole packet in jitterBuffer. Each call pulls packets back out,
 * splits them into codec frames held in pending, decodes those into frame, and appends the samples
 * to output until targetLength samples are ready. Every jitterBuffer access is taken under lock,
 * since both paths touch it. call also applies fades when a stream starts or stops, and reports
 * the current talk state to the listener.
 */
package evnovik.app;

import com.googlecode.javacpp.IntPointer;

import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;

import se.lublin.humla.audio.javacpp.CELT11;
import se.lublin.humla.audio.javacpp.CELT7;
import se.lublin.humla.audio.javacpp.Opus;
import se.lublin.humla.audio.javacpp.Speex;
import se.lublin.humla.model.TalkState;

public class VoiceJitterDecoder implements Callable<VoiceJitterDecoder.DecodedFrame> {
    /**
     * The frame field is the decoder's own output array, not a copy, so its contents stay valid
     * only until the next call; length gives the number of meaningful samples.
     */
    public static class DecodedFrame implements Supplier<float[]> {
        public VoiceJitterDecoder owner;
        public boolean active;
        public float[] frame;
        public int length;

        private DecodedFrame(VoiceJitterDecoder owner, boolean active, float[] frame, int length) {
            this.owner = owner;
            this.active = active;
            this.frame = frame;
            this.length = length;
        }

        @Override
        public float[] get() {
            return frame;
        }

        public VoiceJitterDecoder getOwner() {
            return owner;
        }

        public boolean isActive() {
            return active;
        }
    }

    public interface TalkStateListener {
        void onTalkStateChanged(int level, TalkState state);
    }

    public final Object lock = new Object();
    public JitterControl jitterControl;
    public UdpPacketType codec;
    public int targetLength;
    public int frameSize = 480; // Multiplied by 12 for Opus.
    /**
     * output[readPos, writePos) holds decoded samples that have not yet been handed out; the array
     * only grows, through ensureCapacity.
     */
    public float[] output;
    public float[] frame;
    public AudioDecoder decoder;
    /**
     * Codec frames split from one packet; each pass of the decode loop decodes at most one of
     * them.
     */
    public Queue<ByteBuffer> pending = new ConcurrentLinkedQueue<>();
    /**
     * Counts consecutive loop passes that did not produce a packet; it is reset to 0 whenever a
     * packet is fetched.
     */
    public int missCount = 0;
    /**
     * Set from the end marker of the last fetched packet; once pending drains while it is set, the
     * stream becomes inactive.
     */
    public boolean ended = false;
    public boolean active = true;
    public int writePos;
    public int readPos = 0;
    public Speex.a jitterBuffer;
    /**
     * User data from the last fetched packet, mapped to a TalkState at the end of call.
     */
    public int userData;
    public TalkStateListener listener;
    public float[] fadeIn;
    public float[] fadeOut;
    public IntPointer scratch = new IntPointer(1);

    public VoiceJitterDecoder(JitterControl jitterControl, UdpPacketType codec, int targetLength, TalkStateListener listener) throws CodecException {
        this.jitterControl = jitterControl;
        this.codec = codec;
        this.targetLength = targetLength;
        this.listener = listener;

        switch (codec) {
            case UDPVoiceOpus:
                // Opus gets frameSize 480 × 12 = 5760, so one decode can hold a packet containing
                // several frames.
                frameSize *= 12;
                decoder = new Opus.a(48000, 1);
                break;
            case UDPVoiceCELTBeta:
                decoder = new CELT11.a(48000, 1);
                break;
            case UDPVoiceCELTAlpha:
                decoder = new CELT7.a(48000, 480, 1);
                break;
            case UDPVoiceSpeex:
                decoder = new Speex.b();
                break;
        }

        // output starts at twice frameSize, and frame holds exactly one decode.
        output = new float[frameSize * 2];
        frame = new float[frameSize];
        fadeIn = new float[480];
        fadeOut = new float[480];

        // fadeIn rises from sin(0) = 0 at i = 0 to about 1 at i = 479 (479 × 0.0032724924 ≈ 1.5675
        // rad); fadeOut is the same curve reversed.
        for (int i = 0; i < 480; i++) {
            fadeIn[i] = fadeOut[479 - i] = (float) Math.sin(i * 0.0032724924F);
        }

        jitterBuffer = new Speex.a(480);
        IntPointer desiredMargin = new IntPointer(1);
        desiredMargin.put(4800);
        jitterBuffer.a(0, desiredMargin);
    }

    public void onPacket(PacketReader reader, byte type, int pos) {
        // Packets with fewer than 2 bytes left are dropped without reaching the buffer.
        if (reader.remaining() < 2) {
            return;
        }

        synchronized (lock) {
            try {
                int duration = 0;
                // For Opus, the low 13 bits of the header give the payload length, and a zero
                // length or a short read drops the packet. The duration is frames × samples per
                // frame at 48 kHz; for example, 2 frames of 960 gives 1920.
                if (codec == UdpPacketType.UDPVoiceOpus) {
                    long counter = reader.readLong();
                    int len = (int) (counter & 0x1fff);
                    if (len <= 0) {
                        return;
                    }

                    byte[] data = reader.readBytes(len);
                    if (data.length == len) {
                        int nframes = Opus.opus_packet_get_nb_frames(data, len);
                        duration = nframes * Opus.opus_packet_get_samples_per_frame(data, 48000);
                    } else {
                        return;
                    }
                } else {
                    // For other codecs, each header byte adds 480 samples and skips its low 7 bits
                    // of payload, and a set 0x80 bit means another header follows. For example,
                    // headers 0x85 then 0x03 give 960. Running out of bytes simply ends the count.
                    try {
                        int tmp;
                        do {
                            tmp = reader.next();
                            duration += 480;
                            reader.skip(tmp & 0x7f);
                        } while ((tmp & 0x80) > 0);
                    } catch (BufferUnderflowException e) {
                        // Done
                    }
                }

                // The packet is rewound so it is stored with its headers, which call parses again
                // later; its timestamp is pos × 480, so pos 3 becomes 1440.
                reader.rewind();
                int remaining = reader.size();
                byte[] data = reader.readBytes(remaining);
                Speex.JitterBufferPacket packet = new Speex.JitterBufferPacket(data, remaining, pos * 480, duration, 0, type);

                synchronized (lock) {
                    jitterBuffer.e(packet);
                }
            } catch (BufferOverflowException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public DecodedFrame call() {
        ByteBuffer decoded;

        // Move old data to start of buffer.
        if (writePos - readPos > 0) {
            // Samples left unconsumed by the previous call are moved to the front of output.
            System.arraycopy(output, readPos, output, 0, writePos - readPos);
        }

        writePos -= readPos;
        // The caller is expected to consume the first targetLength samples of what is returned,
        // and the next call discards them. For example, with targetLength 480, readPos 480 and
        // writePos 960, the remaining 480 samples move to the front and are returned at once.
        readPos = targetLength;

        if (writePos >= targetLength) {
            return new DecodedFrame(this, active, output, writePos);
        }

        // The local active becomes the state for the next call, while the field keeps the state at
        // entry and controls the silence branch below.
        boolean active = this.active;
        while (writePos < targetLength) {
            // Ensures output has room for one full decode before any write.
            ensureCapacity(writePos + frameSize);
            int decodedSize = 480;

            // An inactive stream writes 480 silent samples and leaves the jitter buffer untouched.
            if (!this.active) {
                Arrays.fill(frame, 0.0f);
            } else {
                int need;
                float spread;

                scratch.put(0);

                synchronized (lock) {
                    need = jitterBuffer.d();
                    jitterBuffer.a(3, scratch);
                }

                spread = scratch.get();

                // The decoder is skipped and 480 silent samples are emitted while need is 0 and
                // spread is below the rounded-up average, for at most 19 consecutive passes. For
                // example, with an average of 2.3 the threshold is 3, so a spread of 2 yields
                // silence.
                if (need == 0 && spread < (int) Math.ceil(jitterControl.getAverageAvailable()) && ++missCount < 20) {
                    // Don't feed silence to the decoder
                    Arrays.fill(frame, 0.0f);
                    System.arraycopy(frame, 0, output, writePos, 480);
                    writePos += 480;
                    continue;
                }

                // A new packet is fetched only after every frame of the previous one has been
                // decoded.
                if (pending.isEmpty()) {
                    ByteBuffer packetBuffer = ByteBuffer.allocateDirect(4096);
                    Speex.JitterBufferPacket packet = new Speex.JitterBufferPacket(packetBuffer, packetBuffer.capacity(), 0, 0, 0, 0);
                    int r;

                    synchronized (lock) {
                        r = jitterBuffer.c(packet, null);
                    }

                    // On a return of 0, the packet's length limits the buffer, and its headers are
                    // parsed again to fill pending.
                    if (r == 0) {
                        ((Buffer) packetBuffer).limit(packet.getLength());
                        PacketReader reader = new PacketReader(packetBuffer);

                        missCount = 0;
                        userData = packet.getUserData();
                        ended = false;

                        try {
                            if (codec == UdpPacketType.UDPVoiceOpus) {
                                long tmp = reader.readLong();
                                int size = (int) (tmp & 0x1fff);
                                // Bit 0x2000 of the Opus header marks the last packet of the
                                // stream.
                                ended = (tmp & 0x2000) > 0;
                                ByteBuffer data = reader.readBuffer(size);
                                pending.add(data);
                            } else {
                                int tmp;
                                do {
                                    tmp = reader.next();
                                    int size = tmp & 0x7f;
                                    // A zero header byte marks the end of the stream; otherwise,
                                    // the low 7 bits give the size of the next frame.
                                    if (tmp > 0) {
                                        ByteBuffer data = reader.readBuffer(size);
                                        pending.add(data);
                                    } else {
                                        ended = true;
                                    }
                                } while ((tmp & 0x80) > 0);
                            }
                        } catch (BufferOverflowException e) {
                            e.printStackTrace();
                        } catch (BufferUnderflowException e) {
                            e.printStackTrace();
                        }

                        // The average jumps up to any larger spread and otherwise decays by 1% per
                        // fetched packet, for example from 10 to 9.9.
                        if (spread >= jitterControl.getAverageAvailable()) {
                            jitterControl.setAverageAvailable(spread);
                        } else {
                            jitterControl.setAverageAvailable(jitterControl.getAverageAvailable() * 0.99F);
                        }
                    } else {
                        synchronized (lock) {
                            jitterBuffer.g(packet, null);
                        }
                        // When a fetch fails and misses have passed 10, the stream ends.
                        if (++missCount > 10) {
                            active = false;
                        }
                    }
                }

                try {
                    // With no frame pending, the decoder is called with null input and asked for
                    // 480 samples; a CodecException counts as 480 samples, so the loop still moves
                    // forward.
                    if (!pending.isEmpty()) {
                        decoded = pending.poll();
                        decodedSize = decoder.decode(decoded, decoded.limit(), frame, frameSize);

                        if (pending.isEmpty()) {
                            synchronized (lock) {
                                jitterBuffer.g(null, new IntPointer(1));
                            }
                        }

                        if (pending.isEmpty() && ended) {
                            active = false;
                        }
                    } else {
                        decodedSize = decoder.decode(null, 0, frame, 480);
                    }
                } catch (CodecException e) {
                    e.printStackTrace();
                    decodedSize = 480;
                }

                // Fade-out
                if (!active) {
                    // Only the first 480 samples of frame are faded: out when the stream is
                    // ending, in when need is 0.
                    for (int i = 0; i < 480; i++) {
                        this.frame[i] *= fadeOut[i];
                    }
                } else if (need == 0) { // Fade-in
                    for (int i = 0; i < 480; i++) {
                        (this.frame)[i] *= fadeIn[i];
                    }
                }

                // One jitterBuffer.f call is made per 480 samples decoded; for example,
                // decodedSize 1920 gives 4 calls.
                int len = decodedSize / 480;

                synchronized (lock) {
                    for (int i = len; i > 0; i--) {
                        jitterBuffer.f();
                    }
                }
            }

            // Write all the samples we decoded.
            System.arraycopy(frame, 0, output, writePos, decodedSize);
            writePos += decodedSize;
        }

        // Whenever the stream is ending, userData is forced to 255, which maps to PASSIVE.
        if (!active) {
            userData = 255;
        }

        TalkState talkState;
        // User data 0 means TALKING, 1 means SHOUTING, 255 means PASSIVE, and any other value
        // means WHISPERING.
        switch (userData) {
            case 0:
                talkState = TalkState.TALKING;
                break;
            case 1:
                talkState = TalkState.SHOUTING;
                break;
            case 255:
                talkState = TalkState.PASSIVE;
                break;
            default:
                talkState = TalkState.WHISPERING;
        }

        listener.onTalkStateChanged(jitterControl.getJitterLevel(), talkState);

        // The returned frame carries the state at entry, while the field takes the new state so
        // the next call sees it.
        boolean oldState = this.active;
        this.active = active;
        return new DecodedFrame(this, oldState, output, targetLength);
    }

    public void close() {
        // The decoder is destroyed only if one was created.
        if (decoder != null) {
            decoder.destroy();
        }

        jitterBuffer.b();
    }

    public UdpPacketType getCodec() {
        return codec;
    }

    public int getJitterLevel() {
        return jitterControl.getJitterLevel();
    }

    public JitterControl getJitterControl() {
        return jitterControl;
    }

    /**
     * Grows output to exactly the requested size, keeping its contents; it never shrinks the
     * array.
     */
    public final void ensureCapacity(int capacity) {
        if (capacity > output.length) {
            output = Arrays.copyOf(output, capacity);
        }
    }
}
