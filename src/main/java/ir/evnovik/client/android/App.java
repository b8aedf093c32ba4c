/*
 * Builds the app's shared objects once, when the process starts, and hands them out through
 * getters. onCreate creates the database and session first. It passes both, with a settings store
 * and a context provider, into a DefaultAppServices container. It then builds the image loader,
 * sound player, payment gateway and theme switcher from the container and database. The event bus
 * is the library's default instance, and a lifecycle callback built on the container is registered
 * last. Every field stays null until onCreate runs, so the getters only return these objects after
 * it.
 */
package ir.evnovik.client.android;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import com.vanniktech.emoji.EmojiManager;

import evnovik.app.ActivityTracker;
import evnovik.app.AppDatabase;
import evnovik.app.AppServices;
import evnovik.app.AvatarLoader;
import evnovik.app.ClassicGamesPreference;
import evnovik.app.ContextProvider;
import evnovik.app.DatabaseProvider;
import evnovik.app.DefaultAppServices;
import evnovik.app.GlobalHandler;
import evnovik.app.RemoteImageLoader;
import evnovik.app.KeepAliveLifecycleCallbacks;
import evnovik.app.PaymentGateway;
import evnovik.app.ServiceConfig;
import evnovik.app.SessionManager;
import evnovik.app.SettingsStore;
import evnovik.app.SoundPlayer;
import evnovik.app.SoundService;
import evnovik.app.StorageAccess;
import evnovik.app.ThemeSwitcher;

import org.greenrobot.eventbus.EventBus;

public class App extends Application {
    public SessionManager session;
    public AppDatabase database;
    public SoundService storage;
    public PaymentGateway accountManager;
    public RemoteImageLoader connectionManager;
    public AppServices container;
    public KeepAliveLifecycleCallbacks activityTracker;
    public EventBus eventBus;
    public ThemeSwitcher syncManager;

    public ActivityTracker getActivityTracker() {
        return activityTracker;
    }

    public ThemeSwitcher getSyncManager() {
        return syncManager;
    }

    public PaymentGateway getAccountManager() {
        return accountManager;
    }

    public RemoteImageLoader getConnectionManager() {
        return connectionManager;
    }

    /**
     * Asks the database for its storage access on each call instead of keeping it in a field.
     */
    public StorageAccess getLocalStore() {
        return database.storageAccess();
    }

    public DatabaseProvider getDatabase() {
        return database;
    }

    public SoundService getStorage() {
        return storage;
    }

    public AppServices getContainer() {
        return container;
    }

    /** Whether the user turned the classic games off, kept in the app's settings. */
    public ClassicGamesPreference getClassicGamesPreference() {
        // A fresh wrapper is made on each call around the container's settings store, so nothing
        // is cached here and onCreate must already have built the container.
        return new ClassicGamesPreference(container.getSettingsStore());
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Forces the light theme for the whole app, whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        database = new AppDatabase(this);
        session = new SessionManager();
        // The container takes the database and session, so both must be built before this line.
        container = new DefaultAppServices(new ServiceConfig(), database, session,
                new ContextProvider(this),
                database.storageAccess(),
                new SettingsStore(this, database.storageAccess()));
        // The field type is RemoteImageLoader, so any RemoteImageLoader works here; this one draws on the
        // container's connection.
        connectionManager = new AvatarLoader(this, container.getConfig());
        storage = new SoundPlayer(this, database);
        accountManager = new PaymentGateway(container, this);
        eventBus = EventBus.getDefault();
        syncManager = new ThemeSwitcher(this, container, database);
        syncManager.start();
        EmojiManager.install(new GlobalHandler());
        activityTracker = new KeepAliveLifecycleCallbacks(container);
        registerActivityLifecycleCallbacks(activityTracker);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        database.close();
        session.shutdown();
    }
}
