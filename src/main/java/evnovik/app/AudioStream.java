/*
 * Abstracts an audio source that reads 16-bit samples into caller buffers and reports readiness.
 */
package evnovik.app;

public interface AudioStream {
    int bufferSize();

    boolean isReady();

    int read(short[] samples, int i) throws AudioException;

    void setListener(AudioBuffer listener);

    void start() throws AudioException;

    void destroy();
}
