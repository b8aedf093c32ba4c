package evnovik.app;

/**
 * The user's own avatar changed.
 */
public class MyImageEvent {
    /**
     * Carries only the new address; the image itself is not loaded here.
     */
    public final String url;

    public MyImageEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
