package evnovik.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import ir.evnovik.client.android.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Application from the manifest builds the one container over the local database. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startBuildsTheContainerAndTerminateClosesTheDatabase() {
        App app = (App) RuntimeEnvironment.getApplication();
        // The container built by App is the same instance the helper returns.
        assertSame(app.getContainer(), AppHelper.getServices(app));
        assertNotNull(app.getContainer().getGames());
        assertNotNull(app.getAccountManager());
        assertSame(app.getActivityTracker(), app.activityTracker);
        // A fresh database holds no credentials.
        assertTrue(AppHelper.getSession(app).isLoggedOut());
        // The handle is taken before onTerminate so its closing can be checked.
        SQLiteDatabase db = app.getDatabase().getDatabase();
        assertTrue(db.isOpen());
        app.onTerminate();
        assertFalse(db.isOpen());
    }

    @Test
    public void sessionStoredThroughTheContainerSurvivesANewContainerOverTheSameDatabase() {
        App app = (App) RuntimeEnvironment.getApplication();
        AppHelper.getSession(app).setCredentials("+989121234567", "secret");
        AppHelper.getSession(app).acceptTerms();
        // The first database is closed before a second one is opened over the same file.
        app.onTerminate();

        AppDatabase database = new AppDatabase(app);
        // A new SessionManager holds nothing in memory, so the session below can only come from
        // stored rows.
        AppServices again = new DefaultAppServices(new ServiceConfig(), database, new SessionManager(),
                new ContextProvider(app), database.storageAccess(), new SettingsStore(app, database.storageAccess()));
        assertFalse(again.getSession().isLoggedOut());
        assertTrue(again.getSession().isBuddyTermsAccepted());
        // clear drops both the credentials and the terms acceptance.
        again.getSession().clear();
        assertTrue(again.getSession().isLoggedOut());
        assertFalse(again.getSession().isBuddyTermsAccepted());
        database.close();
    }
}
