package evnovik.app;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hears headsets being plugged in and out while the room's voice chat runs, and keeps whether one is
 * plugged.
 */
public class HeadsetReceiver extends BroadcastReceiver {
    public final Activity activity;
    public boolean plugged;

    public HeadsetReceiver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The broadcast's "state" extra is 1 when a headset is plugged in. An absent extra counts
        // as unplugged.
        plugged = intent.getIntExtra("state", 0) == 1;
    }
}
