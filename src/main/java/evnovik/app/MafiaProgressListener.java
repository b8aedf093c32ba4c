/*
 * Declares callbacks for integer progress updates and for final completion.
 */
package evnovik.app;

public interface MafiaProgressListener {
    void onProgress(int progress);
    void onComplete();
}
