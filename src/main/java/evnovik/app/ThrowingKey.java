/*
 * Options whose equals and hashCode throw NullPointerException via throw null.
 */
package evnovik.app;

public final class ThrowingKey implements ServiceApi.Options {
    @Override public boolean equals(Object other) {throw null;}

    @Override public int hashCode() {throw null;}
}
