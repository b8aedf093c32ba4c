// Stand-in for Humla's IHumlaSession: the connection of a voice session to its server (the stand-in
// relay's lines: "join NAME PASSWORD", "state TALKING MUTED DEAFENED"; back "joined", "refused",
// "user NAME TALKING MUTED DEAFENED", "left NAME"). It keeps the talk and mute state of the channel's
// users and tells the service's observers on the main thread. No audio is recorded or sent.
package se.lublin.humla;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import evnovik.app.VoiceUser;
import se.lublin.humla.model.Server;
import se.lublin.humla.model.TalkState;

public class HumlaSession {
    public final HumlaService service;
    public final Server server;
    public final VoiceUser self;
    /** The channel's users by name, the session's own user among them; read and changed on the main thread. */
    public final Map<String, VoiceUser> users = new LinkedHashMap<>();
    /** Writes go out on a thread of their own, never the main thread. */
    public final ExecutorService writer = Executors.newSingleThreadExecutor();
    public Socket socket;
    public PrintWriter out;
    public boolean closed;

    HumlaSession(HumlaService service, Server server) {
        this.service = service;
        this.server = server;
        this.self = new VoiceUser(server == null ? "" : server.getUsername());
        users.put(self.getName(), self);
    }

    /** Dials the server and joins the channel on a thread of its own, then reads what the server tells. */
    void open() {
        Thread reader = new Thread(this::run, "humla-" + self.getName());
        reader.setDaemon(true);
        reader.start();
    }

    void run() {
        String reason = "closed by the server";
        try {
            Socket connected = new Socket(server.getHost(), server.getPort());
            synchronized (this) {
                if (closed) {
                    connected.close();
                    return;
                }
                socket = connected;
                out = new PrintWriter(new OutputStreamWriter(connected.getOutputStream(), StandardCharsets.UTF_8));
            }
            send("join\t" + self.getName() + "\t" + server.password);
            BufferedReader in = new BufferedReader(new InputStreamReader(connected.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = in.readLine()) != null) {
                String[] words = line.split("\t");
                service.mainHandler.post(() -> receive(words));
            }
        } catch (IOException | RuntimeException e) {
            reason = String.valueOf(e);
        }
        String why = reason;
        service.mainHandler.post(() -> service.onLost(this, why));
    }

    void receive(String[] words) {
        if (service.session != this) return;
        if (words[0].equals("joined")) {
            service.onJoined(this);
        } else if (words[0].equals("refused")) {
            service.onLost(this, "refused by the server");
        } else if (words[0].equals("user")) {
            VoiceUser user = users.computeIfAbsent(words[1], VoiceUser::new);
            user.talkState = words[2].equals("1") ? TalkState.TALKING : TalkState.PASSIVE;
            user.selfMuted = words[3].equals("1");
            user.selfDeafened = words[4].equals("1");
            service.notifyTalkState(user);
        } else if (words[0].equals("left")) {
            VoiceUser user = users.remove(words[1]);
            if (user != null && user.talkState == TalkState.TALKING) {
                user.talkState = TalkState.PASSIVE;
                service.notifyTalkState(user);
            }
        }
    }

    void send(String line) {
        if (writer.isShutdown()) return;
        writer.execute(() -> {
            synchronized (this) {
                if (out == null) return;
                out.print(line + "\n");
                out.flush();
            }
        });
    }

    void sendState() {
        send("state\t" + (isTalking() ? 1 : 0) + "\t" + (self.selfMuted ? 1 : 0) + "\t" + (self.selfDeafened ? 1 : 0));
    }

    void close() {
        if (writer.isShutdown()) return;
        writer.execute(() -> {
            synchronized (this) {
                closed = true;
                try {
                    if (socket != null) socket.close();
                } catch (IOException ignored) {
                }
                out = null;
            }
        });
        writer.shutdown();
    }

    /** The channel the session is in, with its users. */
    public Channel getSessionChannel() {
        return new Channel();
    }

    public void setTalkingState(boolean talking) {
        self.talkState = talking ? TalkState.TALKING : TalkState.PASSIVE;
        sendState();
        service.notifyTalkState(self);
    }

    public boolean isTalking() {
        return self.talkState == TalkState.TALKING;
    }

    public VoiceUser getSessionUser() {
        return self;
    }

    public void setSelfMuteDeafState(boolean muted, boolean deafened) {
        self.selfMuted = muted;
        self.selfDeafened = deafened;
        sendState();
    }

    public class Channel {
        public List<Object> getUsers() {
            return new ArrayList<>(users.values());
        }
    }
}
