package evnovik.app;

/**
 * Holds one upload item, fixed at construction, in a final field.
 */
public class SourceHolder {
    public final UploadItem source;

    public SourceHolder(UploadItem source) {
        this.source = source;
    }
}
