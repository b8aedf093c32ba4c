// Stand-in for the rooms' voice (Mumble) server, which is not rebuilt: a relay on this machine that the
// Humla stand-in (stubs/se/lublin/humla) dials at the host and port a room's variables "vhost" and
// "vport" give, with the room's voice password ("vpass"). It moves no audio: it keeps who is in each
// room's channel with his talk and self-mute state, and tells the others in the channel. Lines of
// tab-separated words: the client's "join NAME PASSWORD" -> "joined" and a "user" line for each user
// already there, or "refused" when no room with voice on has the password; the client's "state TALKING
// MUTED DEAFENED" (0/1 each) -> the others get "user NAME TALKING MUTED DEAFENED"; a client that goes ->
// the others get "left NAME".
package server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class VoiceRelay {
    public final GameServer server;
    /** The users in each room's channel, by the room's voice password. */
    public final Map<String, List<Client>> channels = new ConcurrentHashMap<>();
    public ServerSocket serverSocket;

    public VoiceRelay(GameServer server) {
        this.server = server;
    }

    static class Client {
        final Socket socket;
        final PrintWriter out;
        String name;
        String channel;
        String state = "0\t0\t0";

        Client(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new PrintWriter(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8));
        }

        synchronized void send(String line) {
            out.print(line + "\n");
            out.flush();
        }
    }

    /** Binds a free port at the address and accepts clients on a background thread. */
    public void start(InetAddress address) throws IOException {
        // Any free port the system gives, where a Mumble server listens on a configured port,
        // 64738 unless changed.
        serverSocket = new ServerSocket(0, 50, address);
        Thread acceptor = new Thread(() -> {
            while (!serverSocket.isClosed()) {
                try {
                    Socket socket = serverSocket.accept();
                    Thread reader = new Thread(() -> serve(socket), "voice-" + socket.getPort());
                    reader.setDaemon(true);
                    reader.start();
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        }, "voice-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** The host the rooms name for their voice chat: the address the relay listens at. */
    public String getHost() {
        return serverSocket.getInetAddress().getHostAddress();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    void serve(Socket socket) {
        Client client = null;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
            client = new Client(socket);
            String line;
            while ((line = in.readLine()) != null) {
                String[] words = line.split("\t");
                if (words[0].equals("join") && client.channel == null && words.length == 3) {
                    if (!isVoiceRoom(words[2])) {
                        client.send("refused");
                        break;
                    }
                    client.name = words[1];
                    client.channel = words[2];
                    List<Client> members = channels.computeIfAbsent(client.channel, k -> new CopyOnWriteArrayList<>());
                    synchronized (members) {
                        client.send("joined");
                        for (Client member : members) client.send("user\t" + member.name + "\t" + member.state);
                        members.add(client);
                    }
                    tellOthers(client, "user\t" + client.name + "\t" + client.state);
                } else if (words[0].equals("state") && client.channel != null && words.length == 4) {
                    client.state = words[1] + "\t" + words[2] + "\t" + words[3];
                    tellOthers(client, "user\t" + client.name + "\t" + client.state);
                }
            }
        } catch (IOException e) {
            // the client went away
        } finally {
            if (client != null && client.channel != null) {
                channels.get(client.channel).remove(client);
                tellOthers(client, "left\t" + client.name);
            }
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    void tellOthers(Client from, String line) {
        for (Client member : channels.get(from.channel)) if (member != from) member.send(line);
    }

    /** Whether a room with voice on has the password. */
    boolean isVoiceRoom(String password) {
        for (Rooms.Room room : server.rooms.rooms.values())
            if (password.equals(room.vars.get("vpass")) && Boolean.TRUE.equals(room.vars.get("voice"))) return true;
        return false;
    }

    public void stop() throws IOException {
        serverSocket.close();
    }
}
