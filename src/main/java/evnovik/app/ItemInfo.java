package evnovik.app;

/**
 * What the login tells the server about the device and the app.
 */
public interface ItemInfo {
    String getDevice();
    String getClient();
    String getDeviceModel();
    String getOs();
    int getAppVersion();
}
