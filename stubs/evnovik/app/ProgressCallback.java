// Stand-in for Ion's ProgressCallback: told how much of a transfer is done.
package evnovik.app;

public interface ProgressCallback {
    void onProgress(long current, long total);
}
