/*
 * Pairs a class object with an initializer function that produces instances of it; both are
 * null-checked on construction and exposed read-only.
 */
package evnovik.app;

import kotlin.jvm.internal.Intrinsics;

public final class TypedFactory<T extends n83> {

    public TypedFactory(Class<T> clazz, od0<? super fx, ? extends T> initializer) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.clazz = clazz;
        // The double cast narrows the wildcard type without a compile error; it is unchecked.
        this.initializer = (od0<fx, T>) (od0) initializer;
    }

    public final Class<T> getClazz() {
        return this.clazz;
    }

    public final od0<fx, T> getInitializer() {
        return this.initializer;
    }

    public final Class<T> clazz;
    public final od0<fx, T> initializer;
}
