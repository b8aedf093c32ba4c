/*
 * Task that clears the pending resolution for the connection task's owner and then closes the
 * dialog.
 */
package evnovik.app;

import android.app.Dialog;

public final class DialogDismissAction extends AbstractTask {
    public final Dialog dialog;
    public final ConnectionResolveTask task;

    public DialogDismissAction(ConnectionResolveTask connection, Dialog dialog) {
        super();
        this.task = connection;
        this.dialog = dialog;
    }

    @Override
    public final void execute() {
        ResolutionHelper.clearResolution(task.owner);
        // Only a dialog still on screen is dismissed, so a dialog that is already closed is left
        // alone.
        if(dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
