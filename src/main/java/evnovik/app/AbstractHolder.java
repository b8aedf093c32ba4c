package evnovik.app;

/**
 * The base of BaseHolder; it has no members of its own.
 */
public abstract class AbstractHolder {
}
