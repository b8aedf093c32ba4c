package evnovik.app;

/**
 * The media files of the chats kept on the device.
 */
public interface Store {
    /** The size of a file in bytes. */
    int getSize(String path);

    /** Drops a file, and the copy kept under the media's uuid. */
    void delete(String path, String uuid);
}
