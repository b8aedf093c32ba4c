package evnovik.app;

/**
 * Dummy class.
 */
public final class ReservedStub {
}
