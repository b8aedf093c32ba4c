package evnovik.app;

import ir.evnovik.client.core.model.modules.buddyList.messaging.ReplyMessageInfo;
import ir.evnovik.common.buddylist.model.MediaInfo;
import ir.evnovik.common.buddylist.model.MediaType;

public class BuddyMessage extends ChatEntry {

    public final Buddy buddy;
    public final ReplyMessageInfo replyInfo;

    public BuddyMessage(Long id, String from, String to, String content, Long time,
                        MessageState status, MediaInfo media, boolean system, boolean edited, Long replyId,
                        Buddy buddy, ReplyMessageInfo replyInfo) {

          super(id, from, to, content,  time,
                  status,  media,  system,  edited,  replyId);
        this.buddy = buddy;
        this.replyInfo = replyInfo;
    }

    public boolean hasPlayableMedia() {
        // True for buddy messages that carry voice media.
        return isFromBuddy() && getMedia() != null && getMedia().getType() == MediaType.Voice;
    }

    /** A message that carries media (an image or a voice note) rather than only text. */
    public boolean isSpecial() {
        return getMedia() != null && getMedia().getType() != MediaType.None;
    }

    /** Which way the message went: true from the buddy, false from the user. */
    public boolean getDirection() {
        return isFromBuddy();
    }

    public Buddy getBuddy() {
        return buddy;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof BuddyMessage) {
            BuddyMessage buddyMessage = (BuddyMessage) obj;
            // Equality depends on the id alone; hashCode is not overridden to match.
            return buddyMessage.getId().equals(this.getId());
        }
        return false;
    }

    public boolean isFromBuddy() {
        // The message counts as from the buddy only when its sender name equals the buddy's name.
        return buddy != null && getFrom().equals(buddy.getName());
    }


    public ReplyMessageInfo getReplyMessage() {
        return replyInfo;
    }

    public boolean isReply() {
        // A message with reply info counts as a reply.
        return replyInfo != null;
    }

}
