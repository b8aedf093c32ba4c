/*
 * Runs one remote call against a connected client and reports the outcome through a task
 * completion source. The constructor stores the call, the source and a status converter. doExecute
 * hands the client and the source to the remote call. Each failure it catches ends in setException
 * on that same source, except a DeadObjectException, which is rethrown. Feature requirements and
 * auto-resolution are read straight from the remote call.
 */
package evnovik.app;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

public final class ApiCallTask extends BaseApiCall {
    public final TaskSource completionSource;
    public final RemoteCall remoteCall;
    public final StatusConverter statusConverter;

    public ApiCallTask(int executionContext, RemoteCall remoteCallback, TaskSource taskSource, StatusConverter statusConverter) {
        super(executionContext);
        this.completionSource = taskSource;
        this.remoteCall = remoteCallback;
        this.statusConverter = statusConverter;
        // An execution context of 2 combined with a call that auto-resolves missing features is
        // rejected here, so no such task is ever built.
        if (executionContext == 2 && remoteCallback.autoResolvesMissingFeatures()) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override
    public final void onFailedStatus(Status status) {
        StatusConverter converter = this.statusConverter;
        this.completionSource.setException(converter.toException(status));
    }

    @Override
    public final void onException(Exception exc) {
        this.completionSource.setException(exc);
    }

    @Override
    public final void doExecute(ClientConnection clientConnection) throws DeadObjectException {
        try {
            this.remoteCall.run(clientConnection.getClient(), this.completionSource);
        } catch (DeadObjectException deadObject) {
            // DeadObjectException is a subclass of RemoteException, so this catch must come first;
            // otherwise a lost connection would be turned into a failed status.
            throw deadObject;
        } catch (RemoteException remoteException) {
            // Any other remote failure is converted to a Status, and the status converter then
            // turns it into the task's exception.
            onFailedStatus(ApiResultCallback.toStatus(remoteException));
        } catch (RuntimeException e) {
            this.completionSource.setException(e);
        }
    }

    @Override
    public final void notifyCompletion(ClientCallbacks clientCallbacks, boolean flag) {
        clientCallbacks.register(this.completionSource, flag);
    }

    @Override
    public final boolean shouldAutoResolve(ClientConnection clientConnection) {
        return this.remoteCall.autoResolvesMissingFeatures();
    }

    @Override
    public final Feature[] getRequiredFeatures(ClientConnection clientConnection) {
        return this.remoteCall.getFeatures();
    }
}
