/*
 * Moves voice media between the device and a media server over HTTPS, choosing the host from the
 * media's server id. download, isDownloaded and getLocalPath all parse the full path string into a
 * MediaInfo and key the local file by its uuid, so the three agree on where a file lives. upload
 * posts a multipart form and reports progress while it runs. It ends by passing the listener
 * either a parsed UploadResult or a short error code, several of which come from classifyError.
 */
package evnovik.app;

import android.content.Context;
import android.util.Log;

import ir.evnovik.client.core.sfs.modules.buddyList.messaging.media.UploadResult;
import ir.evnovik.common.buddylist.model.MediaInfo;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Locale;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLException;

public class MediaHttpClient implements UploadService, MediaCache {

    public final Context context;
    public final StorageAccess storage;
    /**
     * A single Gson instance, used to parse every upload reply.
     */
    public final Gson jsonMapper;

    public MediaHttpClient(Context context, StorageAccess storage) {
        this.context = context;
        this.storage = storage;
        this.jsonMapper = new Gson();
    }

    /**
     * The file is named by the media uuid, the same key isDownloaded and getLocalPath use. onComplete
     * also runs on error, after the partial file is removed.
     */
    @Override
    public void download(String mediaFullPath, DownloadCallback callback) {
        MediaInfo media = MediaInfo.fromMediaFullPath(mediaFullPath);
        String mediaUrl = String.format(Locale.ENGLISH, "https://%s/voice/%s/%s", AppHelper.getServices(context).getConfig().getMediaServer(media.getServerId()), media.getPath(), media.getUuid());

        MessageTransport holder = HttpClient.with(context).load(mediaUrl);
        File target = new File(storage.getRoot(), media.getUuid());
        ResponseFuture writeParams = holder.writeTo(target);
        // The callback runs for both success and failure; a non-null error marks failure, and in
        // that case the partly written file is deleted.
        writeParams.setCallback(new FutureCallback<File>() {
            @Override
            public void onError(Exception error, File data) {
                if (error != null) {
                    target.delete();
                }
                callback.onComplete();
            }
        });
    }

    @Override
    public boolean isDownloaded(String mediaFullPath) {
        // Only checks whether a file named by the uuid exists in storage; it does not read the
        // file.
        return storage.exists(MediaInfo.fromMediaFullPath(mediaFullPath).getUuid());
    }

    @Override
    public String getLocalPath(String mediaFullPath) {
        return storage.resolvePath(MediaInfo.fromMediaFullPath(mediaFullPath).getUuid());
    }

    @Override
    public UploadToken upload(UploadItem timeline, String token, UploadListener listener) {
        // The upload host is chosen by the server id of the message's media, in the same way
        // download chooses its host.
        String uploadPath = String.format(Locale.ENGLISH,"https://%s/upload/", AppHelper.getServices(context).getConfig().getMediaServer(timeline.getMessage().getMedia().getServerId()));
        Log.d("MediaHttpClient", "Starting media upload to: " + uploadPath);
        // The form sends the upload id, the media uuid, the media size as a decimal string, the
        // sender, the token and the local file. The reply body is read as a string.
        PendingResponse response = HttpClient.with(context).load(uploadPath)
                .setProgressCallback(new ProgressCallback() {
                    @Override
                    public void onProgress(long current, long total) {
                        listener.onProgress(current, total);
                    }
                })
                .addParameter("upload-id", String.valueOf(timeline.getUploadId()))
                .addParameter("media-id", timeline.getMessage().getMedia().getUuid())
                .addParameter("fs", String.valueOf(timeline.getMessage().getMedia().getSize()))
                .addParameter("from", timeline.getMessage().getFrom())
                .addParameter("token", token)
                .addFile("file", new File(timeline.getFilePath()))
                .asString();
        response.setCallback(new FutureCallback<String>() {
            @Override
            public void onError(Exception error, String result) {
                // Outcomes are checked in order: a transport error gives a classified code, a
                // blank body gives ERR_EMPTY, and otherwise the body is parsed as JSON.
                if (error != null) {
                    Log.e("MediaHttpClient", "Media upload error: " + error.getMessage(), error);
                    listener.onError(classifyError(error));
                } else if (result == null || result.trim().isEmpty()) {
                    Log.w("MediaHttpClient", "Media upload empty result");
                    listener.onError("ERR_EMPTY");
                } else {
                    try {
                        UploadResult uploadResult = jsonMapper.fromJson(result, UploadResult.class);
                        // A reply counts as a success only if it parses and has a non-null verify
                        // value; for example, a body of {} parses but gives ERR_INVALID.
                        if (uploadResult != null && uploadResult.getVerify() != null) {
                            listener.onSuccess(uploadResult);
                        } else {
                            Log.w("MediaHttpClient", "Media upload invalid response: " + result);
                            listener.onError("ERR_INVALID");
                        }
                    } catch (JsonSyntaxException e) {
                        Log.e("MediaHttpClient", "Media upload JSON syntax error: " + e.getMessage() +
                              ", body: " + result);
                        listener.onError("UPL_PARSE");
                    }
                }
            }
        });

        // The returned token is an empty anonymous implementation with no members of its own.
        return new UploadToken() { };
    }

    /**
     * Walks the cause chain from the outermost exception inward and returns the first category
     * that matches at any level. At each level, timeout is tested before DNS, DNS before
     * connection and connection before SSL. For example, the message "Connection timed out" does
     * not contain "timeout", but it does contain "connect", so it gives NET_CONN. A wrapper with
     * an unrelated message around a SocketTimeoutException gives NET_TIMEOUT on the second pass.
     */
    private String classifyError(Exception error) {
        if (error == null) return "NET_UNKNOWN";
        Throwable cause = error;
        while (cause != null) {
            String msg = cause.getMessage() != null ? cause.getMessage() : "";
            String cls = cause.getClass().getName().toLowerCase();

            if (cause instanceof TimeoutException
                    || cause instanceof SocketTimeoutException
                    || msg.toLowerCase().contains("timeout")
                    || cls.contains("timeout")) {
                return "NET_TIMEOUT";
            }
            if (cause instanceof UnknownHostException
                    || msg.toLowerCase().contains("unknownhost")
                    || msg.toLowerCase().contains("resolve")
                    || msg.toLowerCase().contains("dns")) {
                return "NET_DNS";
            }
            if (cause instanceof ConnectException
                    || msg.toLowerCase().contains("connect")
                    || msg.toLowerCase().contains("refused")
                    || msg.toLowerCase().contains("unreachable")) {
                return "NET_CONN";
            }
            if (cause instanceof SSLException
                    || msg.toLowerCase().contains("ssl")
                    || msg.toLowerCase().contains("cert")
                    || msg.toLowerCase().contains("handshake")
                    || msg.toLowerCase().contains("trust")) {
                return "NET_SSL";
            }
            Throwable next = cause.getCause();
            // The walk ends at the end of the chain, or when an exception names itself as its own
            // cause, which would otherwise loop forever.
            if (next == null || next == cause) break;
            cause = next;
        }
        // When no level matches, the code uses the outermost class's simple name; for example, an
        // IOException gives NET_ERR_IOException.
        return "NET_ERR_" + error.getClass().getSimpleName();
    }
}
