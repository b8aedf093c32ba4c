package evnovik.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.GameServer;

/**
 * The host of the start command (README): starts the stand-in server with the user of -Dstart.user (name:password;
 * -Dstart.login=false leaves the app without stored credentials), then the app from its launcher activity. It runs
 * the main looper, follows each activity the app opens (and starts and binds its services), prints its name and
 * visible texts and saves a picture of each screen under target/screens/. -Dstart.steps plays the user's taps and typing, steps split by ";":
 * click:TEXT (a view's text or content description), type:VIEW_ID:TEXT, back; {code} stands for the last verification code the server printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    static GameServer server;
    static volatile String code;
    final File screens = new File("target/screens");
    int shot;

    @BeforeClass
    public static void startServer() throws Exception {
        // The real stdout. Every byte is still written to it, so the console shows the same output
        // while lines are scanned for codes.
        PrintStream out = System.out;
        Pattern sms = Pattern.compile("verification code (\\d+)");
        // Installed before the server starts, so the verification codes it prints pass through
        // this scanner.
        System.setOut(new PrintStream(new OutputStream() {
            final StringBuilder line = new StringBuilder();

            @Override
            public void write(int b) {
                out.write(b);
                // A line is matched only once its '\n' arrives. Bytes are appended one at a time
                // as chars.
                if (b != '\n') {
                    line.append((char) b);
                    return;
                }
                Matcher m = sms.matcher(line);
                // A later code replaces an earlier one. The field is volatile because whichever
                // thread prints writes it, and the test thread reads it in play.
                if (m.find()) code = m.group(1);
                line.setLength(0);
            }
        }, true));
        server = ServerRule.start();
        // Given as "name:password". Only the first two parts are used, so a password is cut at its
        // first ':'. A value without ':' fails at user[1].
        String[] user = System.getProperty("start.user", "ali:secret").split(":");
        server.users.add(user[0], user[1], true).mobile = "+989121234567";
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String[] user = System.getProperty("start.user", "ali:secret").split(":");
        // Credentials are stored unless the property is exactly "false", including when it is
        // unset.
        if (!"false".equals(System.getProperty("start.login"))) AppHelper.getSession(app).setCredentials(user[0], user[1]);
        Deque<String> steps = new ArrayDeque<>();
        String script = System.getProperty("start.steps", "");
        if (!script.isEmpty()) steps.addAll(Arrays.asList(script.split(";")));
        screens.mkdirs();

        // Services are made and registered for binding before the first activity, so a bind from
        // its onCreate reaches them.
        Map<String, Service> services = startServices(app);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        String shown = "";
        long quiet = 0;
        // Ends after 4000 ms of simulated time with no new screen and no step played. quiet grows
        // by 100 ms per tick and resets on either.
        while (quiet < 4000) {
            // An intent with no component is meant for another app. It is printed, never built.
            if (intent != null && intent.getComponent() == null) {
                // another app's screen (a browser): the host shows it, the launcher names it
                System.out.println("Outside the app: " + intent.getAction() + " " + intent.getDataString());
                intent = null;
            }
            if (intent != null) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                // setup() takes the activity through create, start and resume, so its views are
                // laid out before they are read.
                activity = Robolectric.buildActivity(type, intent).setup().get();
                intent = null;
            }
            // The real sleep gives server replies from other threads time to arrive. The looper
            // then runs 100 ms of posted work.
            Thread.sleep(100);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            quiet += 100;
            // Takes at most one started activity per tick. Any others stay queued for later ticks.
            intent = shadowOf(app).getNextStartedActivity();
            runStartedServices(app, services);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A showing dialog covers the activity, so its window is the one read and pictured.
            View screen = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
            // A screen is the activity's name plus its texts, so any change of text counts as a
            // new screen.
            String now = activity.getClass().getSimpleName() + " " + ServerRule.texts(screen);
            if (!now.equals(shown)) {
                shown = now;
                quiet = 0;
                show(now, screen);
            } else if (quiet >= 1000 && !steps.isEmpty() && play(steps.peek(), activity, screen)) {
                steps.poll();
                quiet = 0;
            }
        }
        // Steps left over fail the run.
        if (!steps.isEmpty()) throw new AssertionError("Steps not played: " + steps);
    }

    /** Makes each service of the manifest, as the host would when the app starts or binds it, and lets binding reach it. */
    static Map<String, Service> startServices(Application app) throws Exception {
        Map<String, Service> services = new HashMap<>();
        for (ServiceInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services) {
            Service service = Robolectric.buildService(Class.forName(info.name).asSubclass(Service.class)).create().get();
            ComponentName component = new ComponentName(app, info.name);
            // Each service's onBind(null) binder is answered for an intent that names only its
            // component.
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent().setComponent(component), component, service.onBind(null));
            services.put(info.name, service);
        }
        return services;
    }

    /** Hands each service the intents the app started it with. */
    static void runStartedServices(Application app, Map<String, Service> services) {
        for (Intent start; (start = shadowOf(app).getNextStartedService()) != null; )
            if (start.getAction() != null) services.get(start.getComponent().getClassName()).onStartCommand(start, 0, 1);
    }

    void show(String text, View screen) throws Exception {
        System.out.println("Screen: " + text);
        // A view not laid out has size 0, which createBitmap rejects, so each side is at least 1.
        Bitmap picture = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // For example, the third screen of MainActivity is saved as "03-MainActivity.png".
        File file = new File(screens, String.format("%02d-%s.png", ++shot, text.split(" ")[0]));
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Plays the step once the screen shows what it needs. */
    boolean play(String step, Activity activity, View screen) {
        // {code} is replaced before the split. Before any code is printed it becomes "null". The
        // limit of 3 keeps ':' inside the typed text.
        String[] part = step.replace("{code}", String.valueOf(code)).split(":", 3);
        View view = part[0].equals("click") ? find(screen, part[1])
                : part[0].equals("type") ? activity.findViewById(activity.getResources().getIdentifier(part[1], "id", activity.getPackageName()))
                : screen;
        // False means the view isn't shown yet, so the caller keeps the step and tries again.
        if (view == null) return false;
        System.out.println("Step: " + String.join(":", part));
        switch (part[0]) {
            case "click":
                // a list row's text is clicked through its row
                while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
                view.performClick();
                break;
            case "type":
                ((TextView) view).setText(part[2]);
                break;
            case "back":
                activity.onBackPressed();
                break;
            default:
                throw new IllegalArgumentException(step);
        }
        return true;
    }

    static View find(View view, String text) {
        ArrayList<View> views = new ArrayList<>();
        view.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // A text matches where it is contained, ignoring case, so "Sara" also matches "Sara
        // invites you". The last view found is used.
        return views.isEmpty() ? null : views.get(views.size() - 1);
    }
}
