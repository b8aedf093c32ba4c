package evnovik.app;

import android.os.IInterface;

/**
 * Callback invoked when a state change occurs.
 */
public interface StateCallback extends IInterface {

    /**
     * Receives the new state as an int; extends IInterface for binder use.
     */
    void onStateChanged(int state);
}
