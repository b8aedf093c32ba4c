package evnovik.app;

/**
 * The interface EmptyStub3 satisfies; it has no members.
 */
public interface StubContract {
}
