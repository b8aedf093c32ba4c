/*
 * Decides, when run, how to show one failed connection result to the user. It does nothing once
 * its owner is inactive. Otherwise it tries, in order: starting the result's resolution, showing
 * an error dialog, waiting for an update, and finally falling back to the owner's handler for
 * unresolved results.
 */
package evnovik.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiActivity;

public final class ConnectionResolveTask implements Runnable {
    public final ConnectionErrorHelper owner;
    public final ConnectionResultHolder connectionHelper;

    public ConnectionResolveTask(ConnectionErrorHelper owner, ConnectionResultHolder connectionHelper) {
        this.owner = owner;
        this.connectionHelper = connectionHelper;
    }

    @Override
    public final void run() {
        if (!this.owner.active) {
            return;
        }

        ConnectionResult result = this.connectionHelper.getResult();
        // A resolvable result starts the resolution activity with request code 1, tagged with the
        // holder's index.
        if (result.K()) {
            LifecycleCallbackBase owner = this.owner;
            owner.fragment.startActivityForResult(GoogleApiActivity.a(owner.getActivity(), NullChecks.checkNotNull(result.H()), this.connectionHelper.getIndex(), false), 1);
            return;
        }
        ConnectionErrorHelper owner = this.owner;

        Activity activity = owner.getActivity();
        int errorCode = result.E();
        // If the availability helper can supply a resolution intent for the error code, an error
        // dialog is shown with request code 2 instead.
        if (owner.availability.getResolutionIntent(activity, errorCode, null) != null) {
            Activity activity2 = owner.getActivity();
            LifecycleFragment fragment = owner.fragment;
            int errorCode2 = result.E();
            owner.availability.showErrorDialog(activity2, fragment, errorCode2, 2, owner);
            return;
        }

        // Error code 18 shows a progress dialog and registers a receiver whose action dismisses
        // it.
        if (result.E() == 18) {
            Dialog dialog = owner.availability.createProgressDialog(owner.getActivity(), owner);
            Context applicationContext = owner.getActivity().getApplicationContext();
            DialogDismissAction dismissAction = new DialogDismissAction(this, dialog);
            owner.availability.registerUpdateReceiver(applicationContext, dismissAction);
            return;
        }
        ConnectionErrorHelper.handleUnresolved(this.owner, result, this.connectionHelper.getIndex());
    }
}
