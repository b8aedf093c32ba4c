package evnovik.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.Toast;

import ir.evnovik.client.android.App;
import ir.evnovik.client.android.help.HelpActivity;

/**
 * Static ways into the one container that the Application builds.
 */
public final class AppHelper {
    public static App getApp(Context context) {
        // This throws ClassCastException if the application object is not App.
        return (App) context.getApplicationContext();
    }

    public static AppServices getServices(Context context) {
        return getApp(context).getContainer();
    }

    /**
     * This returns the same container as getServices.
     */
    public static AppServices getClient(Context context) {
        return getServices(context);
    }

    public static SessionManager getSession(Context context) {
        return getServices(context).getSession();
    }

    public static AppSettings getSettings(Context context) {
        // Settings come from the App's database, not from the container.
        return getApp(context).database;
    }

    public static StorageAccess getStorage(Context context) {
        return getServices(context).getStorage();
    }

    public final Context context;

    public AppHelper(Context context) {
        this.context = context;
    }

    /** The helper's instance form, for the device and the home screen's own settings. */
    public static AppHelper get(Context context) {
        // Each call makes a new helper, which holds only the context.
        return new AppHelper(context);
    }

    /** Large screens (600dp and wider) play games full screen. */
    public boolean isTablet() {
        // smallestScreenWidthDp is the shorter side, so rotating the device does not change the
        // answer.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public void setExpanded(int headerId, boolean expanded) {
        // Each header has its own key; header 4 is stored as "home_expanded_4".
        getServices(context).getSettingsStore().putBoolean("home_expanded_" + headerId, expanded);
    }

    /** Whether the home screen lists a category (by its header id); every category is listed unless hidden. */
    public boolean isSubscribed(int headerId) {
        return getServices(context).getSettingsStore().getBoolean("home_subscribed_" + headerId, true);
    }

    public LocalAccountInfo getAccount() {
        return getServices(context).getAccount();
    }

    public static RemoteImageLoader getImageLoader(Context context) {
        // The image loader is the App's connection manager.
        return getApp(context).getConnectionManager();
    }

    public static ImageFetcher getImageFetcher(Context context) {
        return ImageFetcher.get(context);
    }

    /** A game's theme: its module's own, or the one its resources give. */
    public static GameTheme getGameTheme(Context context, CommandSpec game) {
        // A module's own theme wins. If the module gives null, the theme built from resources is
        // used.
        if (game instanceof GameFactory) {
            GameTheme theme = ((GameFactory) game).createSettings();
            if (theme != null) return theme;
        }
        return new ItemTheme(context, game);
    }

    public static RoomSettingsStore getRoomSettingsStore(Context context) {
        return new RoomSettingsStore(getServices(context).getSettingsStore());
    }

    /** The app's page in the store, in the store app or else in the browser. */
    public static void openStore(Context context) {
        String pkg = context.getPackageName();
        try {
            // A market: link needs a store app to handle it. Without one, startActivity throws
            // ActivityNotFoundException and the web page opens instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
        }
    }

    /** One of the bundled pages (assets/html/NAME.html). */
    public static void openPage(Context context, String page) {
        context.startActivity(new Intent(context, HelpActivity.class).putExtra("page", page));
    }

    /** The system's settings page of this app, for a permission the user refused. */
    public static void openAppSettings(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        // The user's return arrives in onActivityResult under requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    /** A game's rules: the bundled page the link names. */
    public static void showTutorial(Context context, String link) {
        openPage(context, link);
    }

    /** A text the server gave the app to show (ConfigTextHandler), or empty. */
    public static String getConfigText(Context context, String name) {
        // Names are prefixed, so "rules" is read from "config_rules".
        return getServices(context).getSettingsStore().getString("config_" + name, "");
    }

    /** A string resource by its name. */
    public static String getString(Context context, String name) {
        // getIdentifier returns 0 for an unknown name, and getString(0) then throws
        // Resources.NotFoundException.
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }

    /** A message the user closes himself. */
    public static void showMessage(Context context, int text) {
        new AlertDialog.Builder(context).content(text).positiveText(R.string.dialog_ok).build().show();
    }

    public static void showToast(Context context, int text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
