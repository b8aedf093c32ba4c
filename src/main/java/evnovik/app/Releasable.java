package evnovik.app;

/**
 * Declares one release method with no arguments and no result.
 */
public interface Releasable {
    void release();
}
