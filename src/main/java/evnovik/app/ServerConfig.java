package evnovik.app;

/**
 * Where the media (avatars, voice notes, images) is served from.
 */
public interface ServerConfig {
    /**
     * A host name that ServiceConfig reads from evnovik.media.host.
     */
    String getMediaHost();
}
