// Placeholder for the first commit's MainActivity (src/main/java/ir/evnovik/client/android/main/MainActivity.java),
// which stays out of the build until the main-screen issue brings it in, with the screens it opens. The splash
// starts it after the login, so the splash needs the class to build. Delete this file when the real one builds.
package ir.evnovik.client.android.main;

import evnovik.app.BaseActivity;

public class MainActivity extends BaseActivity {
}
