package evnovik.app;

/**
 * An upload of a chat media file failed, with the error code (NET_*, HTTP_*, ERR_*, UPL_PARSE).
 */
public class UploadFailedEvent {
    public final UploadItem item;
    public final String errorCode;

    public UploadFailedEvent(UploadItem item, String errorCode) {
        this.item = item;
        // Both values are kept as given, and neither is checked for null.
        this.errorCode = errorCode;
    }

    public UploadItem getItem() {
        return item;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
