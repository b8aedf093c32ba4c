package evnovik.app;

/**
 * A tag interface
 */
public interface Tag {
}
