/*
 * Converts ResponseMap bundles into messaging objects and back. parseAction reads an action code
 * and decodes its payload according to the action; for sends it delegates to parseMessage, which
 * in turn uses parseMediaInfo for any attached media. messageToBundle and mediaInfoToBundle write
 * the same keys these parsers read, so the key names and their optional entries must stay aligned
 * on both sides.
 */
package evnovik.app;

import ir.evnovik.client.core.model.modules.buddyList.messaging.ReplyMessageInfo;
import ir.evnovik.common.buddylist.model.MediaInfo;
import ir.evnovik.common.buddylist.model.MediaType;

public class MessageParser {
    public static TimedEntry parseAction(ResponseMap bd, BuddyManager manager) {
        MessageAction action = MessageAction.fromCode(bd.getInt("action-t"));
        String guid_s = bd.getString("from");
        Long id = bd.getLong("id");
        Object data = null;
        // Edit carries a string, Send a nested message bundle and Delete a list of longs; any
        // other action leaves data null.
        if (action == MessageAction.Edit) {
            data = bd.getString("data");
        } else if (action == MessageAction.Send) {
            data = parseMessage(bd.getChild("data"), manager);
        } else if (action == MessageAction.Delete) {
            data = bd.getLongList("data");
        }
        return new TimedEntry(action, guid_s, id, data);
    }

    public static BuddyMessage parseMessage(ResponseMap bd, BuddyManager manager) {
        String fromStr = bd.getString("from");
        // The conversation buddy is the other party. If "from" equals the signed-in user's name,
        // the buddy comes from "to"; otherwise it is the sender.
        String buddyId = fromStr.equals(manager.getSession().getUser().getName()) ? bd.getString("to") : bd.getString("from");
        Buddy buddy = BuddyFactory.fromName(manager.getSettings(), buddyId);
        Long id = bd.getLong("id");
        String from = bd.getString("from");
        String to = bd.getString("to");
        String message = bd.getString("msg");
        Long time = bd.getLong("time");
        MessageState status = MessageState.fromCode(bd.getInt("status"));
        // With no "media" child the message uses MediaInfo.NONE rather than null.
        MediaInfo mediaInfo = bd.containsKey("media") ? parseMediaInfo(bd.getChild("media")) : MediaInfo.NONE;
        boolean system = bd.getBoolean("sys");
        boolean edited = bd.getBoolean("edit");
        Long replyId = bd.getLong("rp2");
        ReplyMessageInfo replyMessageInfo = null;
        // A reply id of zero or less means the message is not a reply, so no lookup is made and
        // the reply info stays null.
        if (replyId > 0) {
            replyMessageInfo = manager.getStore2().getReplyInfo(replyId);
        }
        return new BuddyMessage(id, from, to, message, time, status, mediaInfo, system, edited, replyId, buddy, replyMessageInfo);
    }

    public static MediaInfo parseMediaInfo(ResponseMap bd) {
        String guid = bd.getString("id");
        MediaType mediaType = MediaType.valueOf(bd.getInt("media-t").intValue());
        int serverId = bd.getInt("sv").intValue();
        int time = bd.getInt("time").intValue();
        int size = bd.getInt("size").intValue();
        String path = bd.getString("path");
        // A missing "ext" becomes an empty string, matching the writer, which omits empty extras.
        String extra = bd.containsKey("ext") ? bd.getString("ext") : "";
        MediaInfo mediaInfo = new MediaInfo(guid, mediaType, serverId, time, size);
        mediaInfo.setPath(path);
        mediaInfo.setExtra(extra);
        return mediaInfo;
    }

    public static ResponseMap mediaInfoToBundle(MediaInfo mediaInfo) {
        ResponseMap bd = new Params();
        bd.putString("id", mediaInfo.getUuid());
        bd.putInt("media-t", mediaInfo.getType().getValue());
        bd.putString("path", mediaInfo.getPath());
        bd.putInt("sv", mediaInfo.getServerId());
        bd.putInt("time", mediaInfo.getDuration());
        bd.putInt("size", mediaInfo.getSize());
        // Empty extras are left out; parseMediaInfo turns the missing key back into "", so the
        // value round-trips.
        if (!mediaInfo.getExtra().equals("")) {
            bd.putString("ext", mediaInfo.getExtra());
        }
        return bd;
    }

    public static ResponseMap messageToBundle(BuddyMessage message) {
        ResponseMap bd = new Params();
        bd.putLong("id", message.getId());
        bd.putString("from", message.getFrom());
        bd.putString("to", message.getTo());
        bd.putString("msg", message.getContent());
        bd.putLong("time", message.getTime());
        bd.putInt("status", message.getStatus().getCode());
        bd.putBoolean("sys", message.isSystem());
        bd.putBoolean("edit", message.isEdited());
        // The reply id is always written, even when it is zero, because parseMessage reads "rp2"
        // unconditionally.
        bd.putLong("rp2", message.getReplyId());
        // Media of type None is omitted, and parseMessage then restores it as MediaInfo.NONE.
        if (message.getMedia().getType() != MediaType.None) {
            bd.putChild("media", mediaInfoToBundle(message.getMedia()));
        }
        return bd;
    }

}
