package evnovik.app;

/** Told when a media download ended. */
public interface DownloadCallback {
    /**
     * Carries no result or error, only that the download ended.
     */
    void onComplete();
}
