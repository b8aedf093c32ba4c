/*
 * Provider of ServiceInstance that holds four dependency providers. On each get it fetches a
 * context, client config, store config and clock from them and hands these to
 * ProviderFactory3.createProvider. The static create and provideInstance let callers build the
 * factory or an instance without holding the fields.
 */
package evnovik.app;

import android.content.Context;

public final class ServiceProviderFactory implements Provider<ServiceInstance> {
    public final DependencyProvider<Context> contextProvider;

    public final DependencyProvider<ClientConfig> clientProvider;

    public final DependencyProvider<StoreConfig> storeProvider;

    public final DependencyProvider<Clock> executorProvider;

    public ServiceProviderFactory(DependencyProvider<Context> provider1, DependencyProvider<ClientConfig> provider2, DependencyProvider<StoreConfig> provider3, DependencyProvider<Clock> provider4) {
        contextProvider = provider1;
        clientProvider = provider2;
        storeProvider = provider3;
        executorProvider = provider4;
    }

    public static ServiceProviderFactory create(DependencyProvider<Context> provider1, DependencyProvider<ClientConfig> provider2, DependencyProvider<StoreConfig> provider3, DependencyProvider<Clock> provider4) {
        return new ServiceProviderFactory(provider1, provider2, provider3, provider4);
    }

    public static ServiceInstance provideInstance(Context context, ClientConfig clientConfig, StoreConfig storeConfig, Clock executor) {
        ServiceInstance instance = ProviderFactory3.createProvider(context, clientConfig,
                storeConfig, executor);
        // The instance goes through Checks.requireNonNull, with a message naming the non-null rule
        // for @Provides methods, before it is returned.
        return Checks.requireNonNull(instance,
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ServiceInstance get() {
        // Each call asks all four providers again, in the order context, client, store, clock.
        return provideInstance(contextProvider.get(), clientProvider.get(), storeProvider.get(),
                executorProvider.get());
    }
}
