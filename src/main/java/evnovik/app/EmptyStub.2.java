package evnovik.app;

/**
 * Empty placeholder class.
 */
public final class EmptyStub {
}
