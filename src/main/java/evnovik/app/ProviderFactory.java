/*
 * Singleton factory whose get returns ValueModule.provideValue's result after a not-null check.
 * The instance sits in a nested holder class, so it is created when the holder is first
 * initialized.
 */
package evnovik.app;

public final class ProviderFactory implements InstanceFactory<ProvidedValue> {
    public static final class FactoryHolder {
        public static final ProviderFactory INSTANCE = new ProviderFactory();

        public static ProviderFactory create() {
            return INSTANCE;
        }
    }

    public static ProviderFactory getInstance() {
        return FactoryHolder.create();
    }

    public static ProvidedValue provideRequired() {
        return NullChecks.checkNotNullFromProvides(ValueModule.provideValue(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ProvidedValue get() {
        return provideRequired();
    }
}
