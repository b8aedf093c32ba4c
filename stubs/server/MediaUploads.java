// Stand-in game server: chat messages that carry a file (an image or a voice note), "mmu.*". "mmu.umr" {id, to, msg,
// media-t, time, size, ext, rp2} asks to send one to a buddy (or to the support chat): the answer "mmu.utr" {id, token,
// msg} carries a token for the media server's upload (MediaServer.tokens) and the message the file goes with, its
// media {id: a new uuid, media-t, sv: the media server (1), time, size, path "", ext}. The media server takes the file
// with the token and answers {id, path, verify}; "mmu.um" {id, uf: the verify code, msg} then sends the message with
// its media (the path where the file is) as any chat message (30.32 to both sides, Buddies) and answers "mmu.umc"
// {id}. A verify code of no upload of this user's file sends nothing.
package server;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import evnovik.app.Params;
import evnovik.app.ResponseMap;

public class MediaUploads {
    /** The number of the one media server, the messages' "sv". */
    public static final int SERVER_ID = 1;

    public static class Request {
        public final String uuid = UUID.randomUUID().toString(), user, to, text;
        public final long replyId;
        public final Params media = new Params();

        Request(String user, String to, String text, long replyId) {
            this.user = user;
            this.to = to;
            this.text = text;
            this.replyId = replyId;
        }
    }

    public final GameServer server;
    /** The files asked to send and not sent yet, by their media uuid. */
    public final Map<String, Request> requests = new ConcurrentHashMap<>();

    public MediaUploads(GameServer server) {
        this.server = server;
    }

    /** "mmu.umr": a token for the upload, to a buddy the user may write to. */
    public void request(Session session, ResponseMap params, int roomId) {
        String user = session.account.name, to = params.getString("to");
        Buddies buddies = server.buddies;
        if (!Buddies.SUPPORT.equals(to) && !(buddies.areBuddies(user, to) && !buddies.hasBlocked(to, user))) return;
        Request request = new Request(user, to, params.getString("msg"), params.getLong("rp2"));
        request.media.putString("id", request.uuid);
        request.media.putInt("media-t", params.getInt("media-t"));
        request.media.putInt("sv", SERVER_ID);
        request.media.putInt("time", params.getInt("time"));
        request.media.putInt("size", params.getInt("size"));
        request.media.putString("path", "");
        String ext = params.getString("ext");
        if (ext != null && !ext.isEmpty()) request.media.putString("ext", ext);
        requests.put(request.uuid, request);
        String token = UUID.randomUUID().toString();
        server.media.tokens.add(token);

        Params msg = new Params();
        msg.putLong("id", 0L);
        msg.putString("from", user);
        msg.putString("to", to);
        msg.putString("msg", request.text);
        msg.putLong("time", System.currentTimeMillis());
        msg.putInt("status", 0);
        msg.putBoolean("sys", false);
        msg.putBoolean("edit", false);
        msg.putLong("rp2", request.replyId);
        msg.putChild("media", request.media);
        Params reply = new Params();
        reply.putInt("id", params.getInt("id"));
        reply.putString("token", token);
        reply.putChild("msg", msg);
        session.sendExtension("mmu.utr", reply, -1);
    }

    /** "mmu.um": the file is up; its message goes to the buddy. */
    public void done(Session session, ResponseMap params, int roomId) {
        MediaServer.Upload upload = server.media.findUpload(params.getString("uf"));
        Request request = upload == null ? null : requests.get(upload.mediaId);
        if (request == null || !request.user.equals(session.account.name) || !request.user.equals(upload.from)) return;
        requests.remove(request.uuid);
        request.media.putString("path", upload.path);
        server.buddies.send(request.user, request.to, request.text, request.replyId, request.media);
        Params reply = new Params();
        reply.putInt("id", params.getInt("id"));
        session.sendExtension("mmu.umc", reply, -1);
    }
}
