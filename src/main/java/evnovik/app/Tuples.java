/*
 * Static factory that builds a Pair from two values.
 */
package evnovik.app;

public final class Tuples {
    public static final <A, B> Pair<A, B> pairOf(A first, B second) {
        return new Pair<>(first, second);
    }
}
