// Stand-in for the real Evnovik game server, which is not rebuilt. It speaks the framing of the
// stand-in SmartFox client (evnovik.app.SmartFox): each packet is a 4-byte length and the binary
// Params {c: controller (0 system, 1 extension), a: action id, p: parameters}. It computes no game
// rules.
//
// Start: java -cp <classes> server.GameServer [port] [--user name:password[:unverified]]...
// (port 4200 by default; 0 takes a free one). Tests start it in-process: new GameServer(0), seed
// users through users.add(...), then start() returns the port.
//
// Adding a part (rooms, buddies, chat, media, VIP, a game): write its handler in a file of its own in
// this package and register it in registerHandlers() below, the one place where handlers are listed:
// on(actionId, handler) for a SmartFox system request, onExtension("module.cmd", handler) for a
// command of the app's own protocol (notes/core.md §3.8).
package server;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class GameServer {
    public final int requestedPort;
    public final UserStore users = new UserStore();
    public final Map<Integer, Handler> handlers = new ConcurrentHashMap<>();
    public final Map<String, ExtensionHandler> extensions = new ConcurrentHashMap<>();
    public final List<Session> sessions = new CopyOnWriteArrayList<>();
    public final AtomicInteger nextUserId = new AtomicInteger(1);
    public final VoiceRelay voice = new VoiceRelay(this);
    public final Rooms rooms = new Rooms(this);
    public final Rankings rankings = new Rankings(this);
    public final Matches matches = new Matches(rooms);
    public final Buddies buddies = new Buddies(this);
    public final MediaServer media = new MediaServer(this);
    /** The media server's HOST:PORT, the app's media-host setting. */
    public String mediaHost;
    public final MediaUploads uploads = new MediaUploads(this);
    public final Feedback feedback = new Feedback();
    public final Reports reports = new Reports();
    public final Vip vip = new Vip(this);
    public final ConfigTexts texts = new ConfigTexts();
    public ServerSocket serverSocket;

    public GameServer(int port) {
        this.requestedPort = port;
        registerHandlers();
    }

    void registerHandlers() {
        on(0, new HandshakeHandler());
        on(1, new LoginHandler());
        on(2, new LogoutHandler());
        onExtension("20.21", new SignUpMobileHandler());
        onExtension("20.22", new VerifyCodeHandler());
        onExtension("20.23", new NicknameHandler());
        RoomCommands room = new RoomCommands(rooms);
        on(4, rooms::join);
        on(14, rooms::leave);
        on(15, rooms::subscribe);
        onExtension("5", rooms::create);
        on(11, room::setVariables);
        on(17, room::sit);
        on(20, room::message);
        onExtension("6.9", room::ready);
        onExtension("6.990", room::start);
        onExtension("6.7", room::kick);
        onExtension("6.8", room::exit);
        onExtension("7.1", matches::move);
        onExtension("7.2", matches::flag);
        onExtension("41.1", rankings);
        on(300, new InvitationHandler(false));
        on(301, new InvitationHandler(true));
        onExtension("29.31", new BuddyRequestHandler());
        onExtension("29.32", new BuddyRequestHandler());
        onExtension("29.33", new BuddyRemoveHandler());
        onExtension("29.34", new BuddyBlockHandler(true));
        onExtension("29.35", new BuddyBlockHandler(false));
        for (String cmd : new String[]{"30.31", "30.31-1", "30.31-2", "30.31-3"}) onExtension(cmd, new ChatMessageHandler(cmd));
        onExtension("30.38", new TypingHandler());
        onExtension("37", new ProfileHandler());
        onExtension("mmu.umr", uploads::request);
        onExtension("mmu.um", uploads::done);
        onExtension("feedback", feedback);
        onExtension("48", reports);
        onExtension("51.25", new BlockList(true));
        onExtension("51.26", new BlockList(false));
        onExtension("39.41", vip::order);
        onExtension("39.iab", vip::validate);
        onExtension("39.vipBS", vip::badge);
        onExtension("name", new NameChangeHandler());
        onExtension("38.1", new InviteSetting());
        onExtension("52", media::avatar);
    }

    public void on(int action, Handler handler) {
        handlers.put(action, handler);
    }

    public void onExtension(String cmd, ExtensionHandler handler) {
        extensions.put(cmd, handler);
    }

    /** Binds the port on this machine (127.0.0.1) and accepts clients on a background thread; returns the port. */
    public int start() throws IOException {
        serverSocket = new ServerSocket(requestedPort, 50, InetAddress.getLoopbackAddress());
        voice.start(serverSocket.getInetAddress());
        mediaHost = media.start(serverSocket.getInetAddress());
        Thread acceptor = new Thread(this::accept, "server-accept");
        acceptor.setDaemon(true);
        acceptor.start();
        return serverSocket.getLocalPort();
    }

    void accept() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Session session = new Session(this, socket);
                sessions.add(session);
                Thread reader = new Thread(session::run, "server-session-" + socket.getPort());
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                // closed by stop()
            }
        }
    }

    public void stop() throws IOException {
        serverSocket.close();
        voice.stop();
        media.stop();
        for (Session session : sessions) session.close(null);
    }

    public static void main(String[] args) throws Exception {
        int port = 4200;
        List<String[]> seeds = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--user")) seeds.add(args[++i].split(":"));
            else port = Integer.parseInt(args[i]);
        }
        GameServer server = new GameServer(port);
        for (String[] user : seeds) server.users.add(user[0], user[1], !(user.length > 2 && user[2].equals("unverified")));
        System.out.println("Game server listening on port " + server.start() + ", media server at " + server.mediaHost);
        Thread.currentThread().join();
    }
}
