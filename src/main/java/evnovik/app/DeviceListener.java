package evnovik.app;

/**
 * Shows one type of the game server's messages: a message that came (onDeviceConnected), one shown
 * again or hidden (onDeviceUpdated), the phase the screen moved to (onStatusChanged) and a cleared
 * screen (onReset).
 */
public interface DeviceListener {
    void onDeviceConnected(Device message);

    void onStatusChanged(int phase);

    /**
     * shown is true when the message is shown again and false when it is hidden.
     */
    void onDeviceUpdated(Device message, boolean shown);

    void onReset();
}
