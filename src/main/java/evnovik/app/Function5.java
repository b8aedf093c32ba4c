/*
 * Adds no members to Function; P1 to P4 appear in no signature declared here.
 */
package evnovik.app;

public interface Function5<P1, P2, P3, P4, R> extends Function<R> {
}
