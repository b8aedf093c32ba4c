package evnovik.app;

/**
 * Receives start, progress, finish and cancel events.
 */
public interface ProgressListener {
    void onCancel();

    void onFinish();

    void onProgress(int progress);

    void onStart();
}
