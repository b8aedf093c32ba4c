package evnovik.app;

/**
 * A room user's voice state changed.
 */
public class VoiceStateEvent {
    public final String userId;
    public final VoiceState voiceState;

    /**
     * Both fields are final, so each change comes as a new event.
     */
    public VoiceStateEvent(String userId, VoiceState voiceState) {
        this.userId = userId;
        this.voiceState = voiceState;
    }

    public String getUserId() {
        return userId;
    }

    public VoiceState getVoiceState() {
        return voiceState;
    }
}
