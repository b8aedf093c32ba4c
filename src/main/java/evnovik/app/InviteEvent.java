package evnovik.app;

/**
 * A user invites the user to a game room: the game, who sent it, the invitation to answer and how long it stands.
 */
public class InviteEvent {
    /**
     * targetId is the game of the room; invitationId is the Invite, kept so it can be answered.
     */
    public final String targetId;
    public final String senderName;
    public final Object invitationId;
    /**
     * How long, in seconds, the invitation stands.
     */
    public final int timeoutSeconds;

    public InviteEvent(String targetId, String senderName, Object invitationId, int timeoutSeconds) {
        this.targetId = targetId;
        this.senderName = senderName;
        this.invitationId = invitationId;
        this.timeoutSeconds = timeoutSeconds;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSenderName() {
        return senderName;
    }

    public Object getInvitationId() {
        return invitationId;
    }

    public int getTimeoutSeconds() {
        return timeoutSeconds;
    }
}
