package evnovik.app;

/**
 * A media message could not be uploaded, with the error's code.
 */
public class MediaUploadErrorEvent {
    public final String errorCode;

    public MediaUploadErrorEvent(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
