package evnovik.app;

import static org.junit.Assert.assertNotNull;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Another user's client beside the app: the SmartFox client logged in, sending the app's own requests. */
public class OtherClient {
    public final SmartFox account = new SmartFox();
    public final BlockingQueue<EventContext> events = new LinkedBlockingQueue<>();

    public static OtherClient login(String user) throws Exception {
        OtherClient other = new OtherClient();
        // Listeners are added before connect, so the first events are queued too.
        for (String name : new String[]{"connection", "login", "roomJoin", "roomJoinError", "publicMessage", "userVariablesUpdate", "roomVariablesUpdate", "spectatorToPlayer", "userExitRoom"})
            other.account.addEventListener(name, other.events::add);
        other.account.connect("127.0.0.1", Integer.getInteger("evnovik.server.port"));
        other.next("connection");
        Params params = new Params();
        // The login code is the first 8 characters of the session token.
        params.putString("code", other.account.getSessionToken().substring(0, 8));
        other.account.send(new LoginRequest(user, "secret", "Evnovik", params));
        other.next("login");
        return other;
    }

    /** The next event of the name, skipping others. */
    public EventContext next(String name) throws InterruptedException {
        // The wait lasts 10 seconds. Events with other names are taken off the queue and dropped,
        // so a later call cannot see them.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            EventContext event = events.poll(100, TimeUnit.MILLISECONDS);
            if (event != null && event.getName().equals(name)) return event;
        }
        // This always fails with a message naming the event. The return only satisfies the
        // compiler.
        assertNotNull("no " + name, null);
        return null;
    }

    public void send(String cmd, Params params) {
        account.send(new ExtensionRequest(cmd, params, account.getRoom()));
    }

    public void close() {
        account.disconnect();
    }
}
