/*
 * Base for objects that receive an activity's lifecycle callbacks through a LifecycleHost. The
 * static forActivity and forHost pick a host fragment that matches the activity kind, support or
 * platform. getActivity reads the activity back from the stored host. Each callback method here
 * has an empty body.
 */
package evnovik.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public class LifecycleDelegate {
    public LifecycleDelegate(LifecycleHost host) {
        hst = host;
    }

    public static LifecycleHost forActivity(Activity lifecycle) {
        return forHost(new ActivityWrapper(lifecycle));
    }

    public static LifecycleHost forHost(ActivityWrapper wrapper) {
        if (wrapper.isSupportActivity()) {
            return SupportLifecycleFragment.obtain(wrapper.asSupportActivity());
        } else if (wrapper.isPlatformActivity()) {
            return PlatformLifecycleFragment.obtain(wrapper.asPlatformActivity());
        } else {
            // An activity that is neither the support nor the platform kind is rejected with
            // IllegalArgumentException.
            throw new IllegalArgumentException("Can't get fragment for unexpected activity.");
        }
    }

    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void onCreate(Bundle savedInstanceState) {

    }

    public void onStart() {

    }

    public void onResume() {

    }

    public void onSaveInstanceState(Bundle outState) {

    }

    public void onPause() {

    }

    public void onStop() {

    }

    public Activity getActivity() {
        Activity activity = hst.getHostActivity();
        // The host may report no activity, so the value goes through Checks.checkNotNull before it
        // is returned.
        Checks.checkNotNull(activity);
        return activity;
    }

    public final LifecycleHost hst;
}
