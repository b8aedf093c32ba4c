// Stand-in game server: one connected client. It reads the client's packets, hands system requests
// to the server's handlers by action id and extension commands by command string, and sends packets
// back in the same framing.
package server;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

import evnovik.app.Params;
import evnovik.app.ResponseMap;

public class Session {
    public final GameServer server;
    public final Socket socket;
    public final DataOutputStream out;
    public String token;
    public String zone;
    public UserStore.Account account;
    public int userId;
    public String userName;
    /** The mobile number and code of a sign-up in progress (zone EvnovikRegister). */
    public String pendingMobile;
    public String pendingCode;

    public Session(GameServer server, Socket socket) throws IOException {
        this.server = server;
        this.socket = socket;
        this.out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
    }

    void run() {
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()))) {
            while (true) {
                byte[] frame = new byte[in.readInt()];
                in.readFully(frame);
                Params packet = Params.parse(frame);
                int action = packet.getShort("a");
                ResponseMap params = packet.getChild("p");
                if (packet.getByte("c") == 1) {
                    String cmd = params.getString("c");
                    ExtensionHandler handler = server.extensions.get(cmd);
                    if (handler == null) System.out.println("No handler for command " + cmd);
                    else handler.handle(this, params.getChild("p"), params.getInt("r"));
                } else {
                    Handler handler = server.handlers.get(action);
                    if (handler == null) System.out.println("No handler for request " + action);
                    else handler.handle(this, params);
                }
            }
        } catch (IOException e) {
            // the client went away
        } finally {
            server.sessions.remove(this);
            server.rooms.disconnected(this);
            if (account != null) server.buddies.onLogout(account.name);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    public synchronized void send(int action, Params params) {
        write(0, action, params);
    }

    /** An extension response: the command and its parameters, for a room when roomId >= 0. */
    public synchronized void sendExtension(String cmd, Params params, int roomId) {
        Params p = new Params();
        p.putString("c", cmd);
        p.putChild("p", params);
        if (roomId >= 0) p.putInt("r", roomId);
        write(1, 13, p);
    }

    synchronized void write(int controller, int action, Params params) {
        Params packet = new Params();
        packet.putByte("c", (byte) controller);
        packet.putShort("a", (short) action);
        packet.putChild("p", params);
        byte[] frame = packet.toBytes();
        try {
            out.writeInt(frame.length);
            out.write(frame);
            out.flush();
        } catch (IOException e) {
            // the reader sees the closed socket and ends the session
        }
    }

    /** Ends the session; with a reason ("idle", "kick", ...) the client's connectionLost carries it. */
    public void close(String reason) {
        if (reason != null) {
            Params p = new Params();
            p.putString("dr", reason);
            send(1005, p);
        }
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
