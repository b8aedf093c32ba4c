/*
 * Creates ContextService instances from two providers, fetching a fresh context and factory value
 * from them on each get call. The static create and newInstance let callers build the factory or
 * the service directly without a provider.
 */
package evnovik.app;

import android.content.Context;

public final class ContextServiceFactory implements Factory<ContextService> {

    public final Provider<Context> contextProvider;
    public final Provider<FactoryProvider> factoryProvider;

    public ContextServiceFactory(Provider<Context> provider, Provider<FactoryProvider> provider2) {
        this.contextProvider = provider;
        this.factoryProvider = provider2;
    }

    public static ContextServiceFactory create(Provider<Context> provider, Provider<FactoryProvider> provider2) {
        return new ContextServiceFactory(provider, provider2);
    }

    /**
     * The factory arrives as Object and is cast here, so an argument that is not a FactoryProvider
     * fails with ClassCastException.
     */
    public static ContextService newInstance(Context context, Object factory) {
        return new ContextService(context, (FactoryProvider) factory);
    }

    @Override
    public ContextService get() {
        return newInstance(this.contextProvider.get(), this.factoryProvider.get());
    }
}
