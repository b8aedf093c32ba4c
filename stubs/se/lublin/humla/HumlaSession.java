// Stand-in for Humla's IHumlaSession (shrunk members: c = the server's channel tree, whose f lists its
// users; k = setTalkingState, o = getSessionUser, p = setSelfMuteDeafState, e = isTalking): the state
// of a connected voice session. No audio is recorded or sent; the session keeps the talk and mute
// state and tells the observers.
package se.lublin.humla;

import java.util.ArrayList;
import java.util.List;

import evnovik.app.VoiceUser;

public class HumlaSession {
    public final HumlaService service;
    public final VoiceUser self;

    HumlaSession(HumlaService service, String userName) {
        this.service = service;
        this.self = new VoiceUser(userName);
    }

    /** The channel the session is in, with its users. */
    public Channel c() {
        return new Channel();
    }

    /** setTalkingState(talking) */
    public void k(boolean talking) {
        self.talkState = talking ? se.lublin.humla.model.TalkState.TALKING : se.lublin.humla.model.TalkState.PASSIVE;
        service.notifyTalkState(self);
    }

    /** isTalking() */
    public boolean e() {
        return self.talkState == se.lublin.humla.model.TalkState.TALKING;
    }

    /** getSessionUser() */
    public VoiceUser o() {
        return self;
    }

    /** setSelfMuteDeafState(muted, deafened) */
    public void p(boolean muted, boolean deafened) {
        self.selfMuted = muted;
        self.selfDeafened = deafened;
    }

    public class Channel {
        /** getUsers() */
        public List<Object> f() {
            List<Object> users = new ArrayList<>();
            users.add(self);
            return users;
        }
    }
}
