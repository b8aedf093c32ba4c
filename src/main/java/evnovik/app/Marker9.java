package evnovik.app;

/**
 * Marker interface
 */
public interface Marker9 {
}
