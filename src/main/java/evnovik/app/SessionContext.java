package evnovik.app;

/**
 * The room session a game is played in: the room's voice chat and the container that reaches the
 * room.
 */
public class SessionContext {
    public final RoomVoiceManager voice;
    public final AppServices services;

    /**
     * Both are kept as passed; the voice chat belongs to the room rather than to the game.
     */
    public SessionContext(RoomVoiceManager voice, AppServices services) {
        this.voice = voice;
        this.services = services;
    }

}
