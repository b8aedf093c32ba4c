package evnovik.app;

/**
 * Media of chat messages kept on the device: fetched from the media host on demand, by their full
 * media path.
 */
public interface MediaCache {
    void download(String mediaFullPath, DownloadCallback callback);

    /**
     * All three take the same full media path as the key.
     */
    boolean isDownloaded(String mediaFullPath);

    String getLocalPath(String mediaFullPath);
}
