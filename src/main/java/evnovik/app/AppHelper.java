package evnovik.app;

import android.content.Context;

import ir.evnovik.client.android.App;

/**
 * Static ways into the one container that the Application builds.
 */
public final class AppHelper {
    public static App getApp(Context context) {
        return (App) context.getApplicationContext();
    }

    public static AppServices getServices(Context context) {
        return getApp(context).getContainer();
    }

    public static AppServices getClient(Context context) {
        return getServices(context);
    }

    public static SessionManager getSession(Context context) {
        return getServices(context).getSession();
    }

    public static AppSettings getSettings(Context context) {
        return getApp(context).database;
    }

    public static StorageAccess getStorage(Context context) {
        return getServices(context).getStorage();
    }
}
