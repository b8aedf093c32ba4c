package evnovik.app;

/**
 * Represents a function that accepts three arguments and produces a result.
 */
public interface TriFunction<P1, P2, P3, R> extends Callback<R> {

    /**
     * The three arguments arrive in declaration order P1, P2, P3.
     */
    R apply(P1 t, P2 u, P3 v);
}
