package evnovik.app;

import android.os.Parcel;

/** Stub class for AIDL interface */
public abstract class BillingOverrideCallbackStub extends BinderBase2
        implements StateCallback {
    public BillingOverrideCallbackStub() {
        // This descriptor must match the interface name used by the other side of the binder.
        super("com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideServiceCallback");
    }

    /** Handles transaction code 1 by passing the int it carries to {@link #onStateChanged}. */
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply,
                                       int flags) {
        switch (code) {

            case 1: {
                int arg0;
                // Reads must follow the order the caller wrote: the int first, then readPayload.
                arg0 = data.readInt();
                readPayload(data);
                onStateChanged(arg0);
                return true;
            }
        }
        // Any other transaction code returns false, leaving it unhandled.
        return false;
    }
}
