package evnovik.app;

/**
 * What the mafia module gives its screen: the room's session (its voice chat). At night a player
 * neither talks nor hears the room; by day he does again.
 */
public class MafiaOptions {
    public final SessionContext session;

    public MafiaOptions(SessionContext session) {
        this.session = session;
    }

    public void setAsleep(boolean asleep) {
        // Asleep both mutes and deafens; awake lifts both.
        setVoice(asleep, asleep);
    }

    /** The user's voice in the room: muted (he doesn't talk), deafened (he doesn't hear). */
    public void setVoice(boolean muted, boolean deafened) {
        // Without a session or its voice chat, nothing happens.
        if (session != null && session.voice != null) session.voice.updateUserFlags(muted, deafened, false);
    }
}
