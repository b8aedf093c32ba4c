package evnovik.app;

/**
 * Ignores every device event.
 */
public class NoOpListener implements DeviceListener {

    @Override
    public void onDeviceConnected(Device device) {

    }

    @Override
    public void onStatusChanged(int _status) {
    }

    /**
     * When a device is changed, no action is required.
     */
    @Override
    public void onDeviceUpdated(Device device, boolean connected) {
    }

    @Override
    public void onReset() {

    }

}
