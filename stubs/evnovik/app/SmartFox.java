// Stand-in for the SmartFox client object (class SmartFox; the app files also name it Session2,
// ChannelSession, ServerSession). It dials the host and port it is given over
// TCP, speaks the framing of the stand-in game server (stubs/server): each packet is a 4-byte length
// and the binary Params {c: controller (0 system, 1 extension), a: action id, p: parameters}. It
// sends the handshake (ApiClientParams) on connect, hands system messages to SystemController and extension
// messages to ExtensionResponseHandler, and raises their events to the listeners added by name. It
// keeps the users (UserManager), rooms (EntityRegistry) and buddies (ClientState) the server told of.
// Events are raised on the client's reader thread.
package evnovik.app;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SmartFox implements ClientContext, IEventDispatcher {
    public static final String API_VERSION = "1.7.6";
    public static final int CONNECT_TIMEOUT_MS = 5000;

    public final Logger logger = LoggerFactory.getLogger(SmartFox.class);
    public final Map<String, CopyOnWriteArrayList<IEventListener>> listeners = new ConcurrentHashMap<>();
    public final UserManager users = new UserManager(this);
    public final EntityRegistry rooms = new EntityRegistry(this);
    public final ClientState buddies = new ClientState(this);
    public final SystemController system = new SystemController(this);
    public final ExtensionResponseHandler extensions = new ExtensionResponseHandler();
    public final ExecutorService writer = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "sfs-writer");
        t.setDaemon(true);
        return t;
    });

    public Socket socket;
    public DataOutputStream out;
    public volatile boolean connecting;
    public volatile String lostReason;
    public String sessionToken;
    public String zone;
    public String status;
    public UserProfile self;
    public GroupManager lastJoinedRoom;
    public boolean joining;

    public synchronized void connect(String host, int port) {
        if (connecting || socket != null)
            return;
        connecting = true;
        Thread reader = new Thread(() -> run(host, port), "sfs-" + host + ":" + port);
        reader.setDaemon(true);
        reader.start();
    }

    void run(String host, int port) {
        Socket s = new Socket();
        DataInputStream in;
        try {
            s.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
            in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            synchronized (this) {
                socket = s;
                out = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
                lostReason = null;
            }
        } catch (IOException e) {
            logger.info("Connection to " + host + ":" + port + " failed: " + e);
            close(s);
            connecting = false;
            send(new EventWithParams("connection", map("success", false)));
            return;
        }
        send(new ApiClientParams(API_VERSION, null, "Android"));
        try {
            while (true) {
                byte[] frame = new byte[in.readInt()];
                in.readFully(frame);
                Params packet = Params.parse(frame);
                Message message = new Message();
                message.setId(packet.getShort("a"));
                message.setContent(packet.getChild("p"));
                message.setTimestamp(System.currentTimeMillis());
                try {
                    if (packet.getByte("c") == 0) system.handleMessage(message);
                    else extensions.handle(this, system, message);
                } catch (RuntimeException e) {
                    logger.error("Server message " + message.getId() + " failed", e);
                }
            }
        } catch (IOException e) {
            // the server closed the socket, or disconnect() did
        }
        close(s);
        boolean handshaking = connecting;
        synchronized (this) {
            socket = null;
            out = null;
        }
        connecting = false;
        if (handshaking) {
            send(new EventWithParams("connection", map("success", false)));
        } else {
            String reason = lostReason != null ? lostReason : "unknown";
            reset();
            send(new EventWithParams("connectionLost", map("reason", reason)));
        }
    }

    static void close(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }

    static Map<String, Object> map(String key, Object value) {
        Map<String, Object> params = new HashMap<>();
        params.put(key, value);
        return params;
    }

    /** Closes the connection; listeners get "connectionLost" with reason "manual". */
    public synchronized void disconnect() {
        if (socket == null)
            return;
        lostReason = "manual";
        close(socket);
    }

    @Override
    public synchronized boolean isConnected() {
        return socket != null;
    }

    public boolean isConnecting() {
        return connecting;
    }

    /** Writes the request to the server; requests made without a connection are dropped. */
    public void send(BaseRequest request) {
        try {
            request.validate(this);
        } catch (RequestValidationException e) {
            // A request that fails validation throws here, while the SmartFox client logs the
            // errors and sends nothing.
            throw new IllegalArgumentException(e.getMessage(), e);
        }
        request.execute(this);
        Params packet = new Params();
        packet.putByte("c", (byte) request.controller);
        packet.putShort("a", (short) request.id);
        packet.putChild("p", request.data);
        // Packets are never compressed here, unlike the SmartFox client, which compresses large
        // ones.
        byte[] frame = packet.toBytes();
        writer.execute(() -> {
            synchronized (this) {
                if (out == null) {
                    logger.warn("Not connected: request " + request.id + " dropped");
                    return;
                }
                try {
                    out.writeInt(frame.length);
                    out.write(frame);
                    out.flush();
                } catch (IOException e) {
                    logger.info("Write failed: " + e);
                }
            }
        });
    }

    @Override
    public void send(EventContext event) {
        List<IEventListener> list = listeners.get(event.getName());
        if (list == null)
            return;
        for (IEventListener listener : list) {
            try {
                listener.onEvent(event);
            } catch (RuntimeException e) {
                logger.error("Listener of " + event.getName() + " failed", e);
            }
        }
    }

    @Override
    public void addEventListener(String type, IEventListener listener) {
        listeners.computeIfAbsent(type, k -> new CopyOnWriteArrayList<>()).addIfAbsent(listener);
    }

    @Override
    public void removeEventListener(String type, IEventListener listener) {
        List<IEventListener> list = listeners.get(type);
        if (list != null) list.remove(listener);
    }

    /** The status the app gives the connection between attempts ("retry"); it is logged. */
    public void setStatus(String status) {
        this.status = status;
        logger.info("Connection status: " + status);
    }

    public String getZoneName() {
        return zone;
    }

    /** The rooms of the subscribed room groups and the joined rooms. */
    public List<RoomEntry> getRooms() {
        List<RoomEntry> list = new ArrayList<>();
        for (GroupManager room : rooms.getAll()) list.add((RoomEntry) room);
        return list;
    }

    public BuddyRegistry getBuddyRegistry() {
        return buddies;
    }

    @Override
    public UserProfile getUser() {
        return self;
    }

    @Override
    public void setUser(UserProfile user) {
        self = user;
    }

    @Override
    public GroupManager getRoom() {
        return lastJoinedRoom;
    }

    @Override
    public void setRoom(GroupManager room) {
        lastJoinedRoom = room;
    }

    @Override
    public IUserManager getStore() {
        return users;
    }

    @Override
    public RegistryContract getTimer() {
        return rooms;
    }

    @Override
    public List<GroupManager> getPendingItems() {
        return rooms.getEmptyGroups();
    }

    @Override
    public String getSessionToken() {
        return sessionToken;
    }

    @Override
    public void setSessionToken(String token) {
        sessionToken = token;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public void setPaused(boolean joining) {
        this.joining = joining;
    }

    @Override
    public void reset() {
        self = null;
        zone = null;
        lastJoinedRoom = null;
        users.clear();
        for (GroupManager room : rooms.getAll()) rooms.remove(room);
        rooms.groupIds.clear();
        buddies.clearItems();
        buddies.properties.clear();
        buddies.setOnlineFlag(false);
    }
}
