/*
 * Registers a broadcast receiver with the call form that the running Android version requires.
 */
package evnovik.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

public final class ReceiverUtils extends ColorUtils {
    @ResultIgnorabilityUnspecified
    @Deprecated
    public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (SdkVersions.isTiramisuOrLater()) {
            int flag = SdkVersions.isTiramisuOrLater() ? Context.RECEIVER_EXPORTED : 0;
            // From Android 13, registration needs an export flag, and here the receiver is marked
            // exported. Both branches return a matching sticky Intent or null.
            return context.registerReceiver(receiver, filter, flag);
        } else {
            return context.registerReceiver(receiver, filter);
        }
    }
}
