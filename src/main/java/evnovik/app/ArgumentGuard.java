package evnovik.app;

public final class ArgumentGuard {
    /**
     * Always throws IllegalArgumentException. offender is not used.
     */
    public static void throwInvalid(final Object offender) {
        throw new IllegalArgumentException();
    }
}
