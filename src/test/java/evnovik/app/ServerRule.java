package evnovik.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import server.GameServer;

/** The stand-in game server for a test class, on a free port that the app's host settings point at. */
public final class ServerRule {
    public static GameServer start() throws Exception {
        // start() returns the port actually bound, and the app reads that port from the property.
        GameServer server = new GameServer(0);
        System.setProperty("evnovik.server.port", String.valueOf(server.start()));
        // the app's media host is the stand-in media server, whose certificate this host trusts
        System.setProperty("evnovik.media.host", server.mediaHost);
        System.setProperty("evnovik.media.servers", server.mediaHost);
        // This must run before the media trust is installed, so that the JDK's TLS is already set
        // up without Conscrypt's EC parameters.
        jdkTls();
        // The default factory applies to every HttpsURLConnection opened afterwards in this JVM.
        javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(server.media.trust());
        return server;
    }

    /**
     * Robolectric puts Conscrypt first among the JVM's security providers, and the JDK's own TLS (HttpsURLConnection
     * here, the media server) can't set up its named curves with Conscrypt's EC parameters: it sets them up once,
     * with the JDK's own.
     */
    static void jdkTls() throws Exception {
        java.security.Provider first = java.security.Security.getProviders()[0];
        boolean conscrypt = first.getClass().getName().startsWith("org.conscrypt");
        // Conscrypt is removed only while the JDK context is built.
        if (conscrypt) java.security.Security.removeProvider(first.getName());
        try {
            javax.net.ssl.SSLContext tls = javax.net.ssl.SSLContext.getInstance("TLS", "SunJSSE");
            tls.init(null, null, null);
            // Creating an engine makes the JDK set up its named curves now, while Conscrypt is out
            // of the list.
            tls.createSSLEngine();
        } finally {
            // Conscrypt goes back in first place even if setup throws, because positions are
            // counted from 1.
            if (conscrypt) java.security.Security.insertProviderAt(first, 1);
        }
    }

    /** The screens a test opened through open(). */
    static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Opens a screen the app started; disconnect() closes it, as the bus its pages listen on outlives the test. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        // The screen is kept so that disconnect() can destroy it, since the bus its pages listen
        // on would otherwise reach it in later tests.
        opened.add(screen);
        return screen.get();
    }

    /** Closes the app's connection, so that a test's user leaves the server before the next test logs in. */
    public static void disconnect() throws InterruptedException {
        for (ActivityController<?> screen : opened)
            if (!screen.get().isDestroyed()) screen.pause().stop().destroy();
        opened.clear();
        AppServices services = AppHelper.getServices(org.robolectric.RuntimeEnvironment.getApplication());
        services.getConnection().disconnect();
        // The wait ends only when the connection is no longer alive, so the next login does not
        // meet the old session.
        until(() -> !services.getConnection().isAlive());
        // Animator speed goes back to normal in case a test changed it.
        ValueAnimator.setDurationScale(1f);
    }

    /**
     * Runs the main looper until the condition holds (the client's answers arrive from its own thread).
     * It waits ten seconds of real time: the looper's clock leaps to the end of a running animation
     * (a turn timer's ring runs for its whole turn).
     */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // The assert fails with "timed out" once ten seconds of wall-clock time have passed.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            // Each pass lets ten milliseconds of real time and ten of looper time go by, so work
            // posted from the client thread gets run.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
        }
    }

    /** The texts shown in a view tree. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // An invisible or gone view adds nothing, and neither do its children. Empty texts are
        // skipped, and a parent's text comes before its children's texts.
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }
}
