/*
 * Describes a chat media item and converts it to and from a slash-separated full path. uuid, type,
 * serverId, duration and size are fixed at construction, while extra and path start empty and may
 * be set later.
 */
package ir.evnovik.common.buddylist.model;

public class MediaInfo {

    /**
     * One shared instance of type None with zero numbers; its setters change it for every holder.
     */
    public static final MediaInfo NONE = new MediaInfo(
            "", MediaType.None, 0, 0, 0
    );

    private String extra;
    private String path;

    private final String uuid;
    private final MediaType type;

    private final int serverId;
    private final int duration;
    private final int size;

    public MediaInfo(String uuid, MediaType type, int serverId, int duration, int size) {
        this.uuid = uuid;
        this.type = type;
        this.serverId = serverId;
        this.duration = duration;
        this.size = size;

        this.extra = "";
        this.path = "";
    }

    public int getDuration() {
        return duration;
    }

    public String getExtra() {
        return extra;
    }

    /**
     * Joins serverId, path and uuid with slashes: serverId 12, path "v", uuid "abc" give
     * "12/v/abc".
     */
    public String getMediaFullPath() {
        return serverId + "/" + path + "/" + uuid;
    }

    public String getPath() {
        return path;
    }

    public int getServerId() {
        return serverId;
    }

    public int getSize() {
        return size;
    }

    public MediaType getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Reads back only the three joined fields: type returns as None, duration and size as 0, extra
     * empty. Fewer than three parts throws ArrayIndexOutOfBoundsException, a non-numeric first
     * part throws NumberFormatException, and a slash inside path or uuid shifts the parts.
     */
    public static MediaInfo fromMediaFullPath(String fullPath) {
        String[] parts = fullPath.split("/");
        MediaInfo mediaInfo = new MediaInfo(
                parts[2], MediaType.None, Integer.parseInt(parts[0]), 0, 0
        );

        mediaInfo.setPath(parts[1]);

        return mediaInfo;
    }

}
