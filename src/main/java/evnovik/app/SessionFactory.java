/*
 * Provider-backed factory in which each get reads context, name and max parallel loads from their
 * providers at that moment and builds a new Session, so nothing is cached between calls. create
 * and newInstance are static shortcuts to this constructor and to Session's.
 */
package evnovik.app;

import android.content.Context;

public final class SessionFactory implements ValueFactory<Session> {
    public final ValueProvider<Context> contextProvider;
    public final ValueProvider<String> nameProvider;
    public final ValueProvider<Integer> maxParallelLoadsProvider;

    public SessionFactory(ValueProvider<Context> contextProvider, ValueProvider<String> nameProvider, ValueProvider<Integer> maxParallelLoadsProvider) {
        this.contextProvider = contextProvider;
        this.nameProvider = nameProvider;
        this.maxParallelLoadsProvider = maxParallelLoadsProvider;
    }

    @Override
    public Session get() {
        // intValue unboxes the provided Integer, so a provider returning null makes get throw
        // NullPointerException.
        return newInstance(contextProvider.get(), nameProvider.get(), maxParallelLoadsProvider.get().intValue());
    }

    public static SessionFactory create(ValueProvider<Context> contextProvider, ValueProvider<String> nameProvider, ValueProvider<Integer> maxParallelLoadsProvider) {
        return new SessionFactory(contextProvider, nameProvider, maxParallelLoadsProvider);
    }

    public static Session newInstance(Context context, String name, int maxParallelLoads) {
        return new Session(context, name, maxParallelLoads);
    }
}
