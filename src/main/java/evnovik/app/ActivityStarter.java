/*
 * Wraps an Intent and the HostActivity that launches it, so the launch can run later through start
 * as a RedirectAction.
 */
package evnovik.app;

import android.content.Intent;

public final class ActivityStarter extends RedirectAction {
    public final Intent intent;
    public final HostActivity activity;

    public ActivityStarter(Intent intent, HostActivity activity, int code) {
        super();
        this.intent = intent;
        this.activity = activity;
    }

    @Override
    public final void start() {
        if (intent != null) {
            // The request code passed here is fixed at 2, whatever code the constructor received,
            // so results come back under 2.
            activity.startActivityForResult(intent, 2);
        }
    }
}
