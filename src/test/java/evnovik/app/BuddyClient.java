package evnovik.app;

import android.os.Handler;
import android.os.Looper;

import ir.evnovik.client.android.App;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.RuntimeEnvironment;

/**
 * One more user of the buddy list, beside the app's own: a SmartFox client, the app's router and its buddy
 * list over the app's database, logged in to the stand-in server; the events its handlers post are kept.
 */
public class BuddyClient implements ResultDispatcher {
    public final SmartFox account = new SmartFox();
    /**
     * Built after account and before buddies, which needs both. Field order matters.
     */
    public final LobbyEventHandler router = new LobbyEventHandler(account, this);
    /**
     * Uses the app's database and storage, so this client's messages land in the same local
     * database as the app's.
     */
    public final BuddyList buddies = new BuddyList(account, router, this, new Handler(Looper.getMainLooper()),
            new MessageStore(((App) RuntimeEnvironment.getApplication()).database, account), AppHelper.getStorage(RuntimeEnvironment.getApplication()),
            new MediaHttpClient(RuntimeEnvironment.getApplication(), AppHelper.getStorage(RuntimeEnvironment.getApplication())));
    public final List<Object> events = new CopyOnWriteArrayList<>();

    /** The clients logged in, to close after a test. */
    public static final List<BuddyClient> open = new CopyOnWriteArrayList<>();

    public static BuddyClient login(String user) throws Exception {
        BuddyClient client = new BuddyClient();
        // Added before connecting, so closeAll disconnects it even if the login never completes.
        open.add(client);
        client.account.connect("127.0.0.1", Integer.parseInt(System.getProperty("evnovik.server.port")));
        // The login is sent only once the connection has a session token.
        ServerRule.until(() -> client.account.getSessionToken() != null);
        client.account.send(new LoginRequest(user, "secret", "Evnovik", new Params()));
        // The login counts as done only once the offline messages event has been posted.
        ServerRule.until(() -> client.last(OfflineMessagesLoadedEvent.class) != null);
        return client;
    }

    /** Closes the clients of a test and the app's connection, so their users leave the server. */
    public static void closeAll() throws Exception {
        for (BuddyClient client : open) client.account.disconnect();
        open.clear();
        ServerRule.disconnect();
    }

    /** The last event of that type the handlers posted, or null. */
    public <T> T last(Class<T> type) {
        // Newest first.
        for (int i = events.size() - 1; i >= 0; i--) if (type.isInstance(events.get(i))) return type.cast(events.get(i));
        return null;
    }

    @Override
    public void post(Runnable runnable) {
        // Runs on the caller's thread, so a handler's event is recorded as soon as it is
        // dispatched.
        runnable.run();
    }

    /**
     * Results and errors are dropped. Only dispatched events are kept.
     */
    @Override
    public void deliverError(Object error) {
    }

    @Override
    public void deliverResult(Object result) {
    }

    @Override
    public void dispatch(Object event) {
        // Written from the connection's threads while the test thread reads, hence the
        // copy-on-write list.
        events.add(event);
    }
}
