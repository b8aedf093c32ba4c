package evnovik.app;

/**
 * The server's answer to an upload request (mmu, utr): {id: the request, token: for the upload, msg:
 * the message the file goes with}; the upload starts.
 */
public class UploadReplyHandler extends BaseHandler<MediaUploadManager> {
    public UploadReplyHandler(MediaUploadManager owner) {
        super(owner);
    }

    @Override
    public void onResponse(String cmd, ResponseMap params) {
        // The message is parsed before startUpload, so the upload starts with its message
        // attached.
        owner.startUpload(params.getInt("id"), params.getString("token"), MessageParser.parseMessage(params.getChild("msg"), owner.getSender()));
    }
}
