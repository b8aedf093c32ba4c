/*
 * Maps media type codes to content classes: 0 image, 1 video, 2 text, 3 voice, 4 file.
 */
package evnovik.app;

public class MediaTypeRegistry extends TypeRegistry<MediaContent> {
    public MediaTypeRegistry() {
        put(3, VoiceContent.class);
        put(0, ImageContent.class);
        put(1, VideoContent.class);
        put(2, TextContent.class);
        put(4, FileContent.class);
    }
}
