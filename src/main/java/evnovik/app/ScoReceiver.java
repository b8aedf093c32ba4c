/*
 * Follows Bluetooth SCO audio state broadcasts and reports each connect or disconnect to the
 * listener, with scoConnected holding the last known state. stopSco stops SCO and clears the flag
 * without calling the listener.
 */
package evnovik.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

public class ScoReceiver extends BroadcastReceiver {
    public final AudioManager audioManager;
    public final ScoReceiver. ScoListener listener;
    public boolean scoConnected;

    public interface ScoListener {
        void onScoConnected();

        void onScoDisconnected();
    }

    public ScoReceiver(Context context, ScoReceiver.ScoListener scoListener) {
        listener = scoListener;
        // "audio" is the value of Context.AUDIO_SERVICE.
        audioManager = (AudioManager) context.getSystemService("audio");
    }

    public void stopSco() {
        audioManager.stopBluetoothSco();
        scoConnected = false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // onReceive takes the AudioManager from the receiving context rather than using the field.
        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
        {
            // A missing extra defaults to -1 and is treated like state 0, disconnected: SCO is
            // stopped and the listener is told. State 1 means connected. Any other value, such as
            // 2 for connecting, changes nothing.
            int intExtra = intent.getIntExtra("android.media.extra.SCO_AUDIO_STATE", -1);
            switch (intExtra) {
                case -1:
                case 0:
                    audioManager.stopBluetoothSco();
                    scoConnected = false;
                    listener.onScoDisconnected();
                    return;
                case 1:
                    scoConnected = true;
                    listener.onScoConnected();
                    return;
            }
        }
    }
}
