/*
 * Sends media in steps. sendMedia stores a pending item under a local request id and sends an
 * upload request as "mmu.umr". startUpload later receives a URL and message for that id, starts
 * the transfer and keeps its token. A successful upload writes the uploaded path into the message
 * and sends it as "mmu.um". An error or a cancel drops the id from both maps and dispatches an
 * event. Both maps share the request id as their key.
 */
package evnovik.app;

import ir.evnovik.client.core.sfs.modules.buddyList.messaging.media.UploadResult;
import ir.evnovik.common.buddylist.model.MediaType;

import java.util.HashMap;
import java.util.Map;

public class MediaUploadManager extends ChannelBase implements MediaSender {

    /**
     * An item stays here from sendMedia until an error or a cancel removes it; handleResult only
     * reads it.
     */
    public final Map<Integer, UploadItem> pendingItems;
    public final Map<Integer, UploadService.UploadToken> uploadTasks;

    public final Store fileStore;

    public final UploadService uploader;

    public final BuddyManager sender;
    /**
     * Incremented once per sendMedia, so ids run 0, 1, 2 in order.
     */
    public int nextRequestId;

    public MediaUploadManager(SmartFox account, Config config, ResultDispatcher dispatcher, Store fileStore, UploadService uploader, BuddyManager manager) {
        super(account, config, dispatcher);
        this.fileStore = fileStore;
        this.uploader = uploader;
        this.sender = manager;
        pendingItems = new HashMap<>();
        uploadTasks = new HashMap<>();
        config.register("mmu", "utr", new UploadReplyHandler(this)).register("mmu", "umc", new UploadStatusHandler(this));
    }

    public static void notifyError(MediaUploadManager manager, int requestId, String detail) {
        manager.handleError(requestId, detail);
    }

    public static void notifyResult(MediaUploadManager manager, UploadResult result) {
        manager.handleResult(result);
    }

    public static ResultDispatcher getEventBus(MediaUploadManager manager) {
        return manager.registry;
    }

    public BuddyManager getSender() {
        return sender;
    }

    public final void handleError(int requestId, String detail) {
        uploadTasks.remove(requestId);

        // An unknown id gives a null here, and the failure event then carries a null item.
        UploadItem item = pendingItems.remove(requestId);
        getEventBus(this).dispatch(new UploadFailedEvent(item, detail));
    }

    public final void handleResult(UploadResult result) {
        uploadTasks.remove(result.getId());
        // get rather than remove leaves the item pending; a result for an unknown id only drops
        // its token.
        UploadItem item = pendingItems.get(result.getId());
        if (item == null) {
            return;
        }

        item.getMessage().getMedia().setPath(result.getPath());
        Params upf = new Params();
        upf.putInt("id", result.getId());
        upf.putString("uf", result.getVerify());
        // The reply carries the id, the verification string under "uf" and the updated message as
        // a bundle.
        upf.putChild("msg", MessageParser.messageToBundle(item.getMessage()));

        account.send(new ExtensionRequest("mmu.um", upf));
    }

    @Override
    public void sendMedia(Buddy buddy, String text, MediaType type, String localPath, int timeout, String extension, long replyId) {
        // Post-increment, so the first upload uses id 0.
        int tempId = nextRequestId++;
        pendingItems.put(tempId, new UploadItem(tempId, localPath));

        Params umr = new Params();
        umr.putInt("id", tempId);
        umr.putString("to", buddy.getName());
        umr.putString("msg", text);
        umr.putInt("media-t", type.getValue());
        umr.putInt("time", timeout);
        // The size comes from the file store for the local path before any upload.
        umr.putInt("size", fileStore.getSize(localPath));
        umr.putString("ext", extension);
        // replyId is the message answered, 0 for none.
        umr.putLong("rp2", replyId);

        // send the upload request
        account.send(new ExtensionRequest("mmu.umr", umr));
    }

    public void cancelUpload(int id) {
        UploadItem item = pendingItems.get(id);
        // Requires a pending item whose message has been set by startUpload; the local file is
        // deleted using the path and the media uuid.
        fileStore.delete(item.getFilePath(), item.getMessage().getMedia().getUuid());
        uploadTasks.remove(id);
        pendingItems.remove(id);
        registry.dispatch(new UploadCancelledEvent(item));
    }

    public void startUpload(int requestId, String url, BuddyMessage mediaMessage) {
        // Requires a pending item for requestId; the message set here is the one handleResult
        // later updates and sends.
        UploadItem item = pendingItems.get(requestId);
        item.setMessage(mediaMessage);
        getEventBus(this).dispatch(new UploadStartedEvent(item));
        UploadService.UploadToken token = this.uploader.upload(item, url, new UploadService.UploadListener() {
            @Override
            public void onProgress(long byteCount, long totalYte) {
                // Integer division on longs: 512 of 2048 bytes gives 51200 / 2048 = 25. totalYte
                // must not be zero.
                final int percent = (int) (byteCount * 100 / totalYte);
                item.setProgress(percent);
                // Progress is stored on every call, but an event is sent only once at least 1
                // percent is done.
                if (percent > 0) {
                    getEventBus(MediaUploadManager.this).dispatch(new UploadProgressEvent(item));
                }
            }

            @Override
            public void onSuccess(UploadResult result) {
                notifyResult(MediaUploadManager.this, result);
            }

            @Override
            public void onError(String detail) {
                notifyError(MediaUploadManager.this, requestId, detail);
            }
        });
        // The token stays stored until a result, an error or a cancel removes it.
        uploadTasks.put(requestId, token);
    }
}
