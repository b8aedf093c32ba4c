package evnovik.app;

public class SourceHolder {
    public final Timeline source;

    public SourceHolder(Timeline source) {
        this.source = source;
    }
}
