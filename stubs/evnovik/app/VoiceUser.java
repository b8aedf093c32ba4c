// Stand-in for Humla's IUser/User under the name the code gives it: a user of the voice channel, its
// name, talk state and mute and deafen flags.
package evnovik.app;

import se.lublin.humla.model.TalkState;

public class VoiceUser {
    public final String name;
    public TalkState talkState = TalkState.PASSIVE;
    public boolean muted, deafened, localMuted, selfMuted, selfDeafened;

    public VoiceUser(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public TalkState getTalkState() {
        return talkState;
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean isDeafened() {
        return deafened;
    }

    public boolean isLocalMuted() {
        return localMuted;
    }

    public boolean isSelfMuted() {
        return selfMuted;
    }

    public boolean isSelfDeafened() {
        return selfDeafened;
    }
}
