package evnovik.app;

/**
 * The server took the message of an uploaded file (mmu, umc): {id: the request}; the upload is done.
 */
public class UploadStatusHandler extends BaseHandler<MediaUploadManager> {
    public UploadStatusHandler(MediaUploadManager owner) {
        super(owner);
    }

    @Override
    public void onResponse(String cmd, ResponseMap params) {
        // Dropping the id is all that marks the upload done. Nothing is dispatched here.
        owner.pendingItems.remove(params.getInt("id"));
    }
}
