package evnovik.app;

/**
 * Converter that always yields null.
 */
public final class NullConverter implements ConverterRegistry.Converter {
    
    /**
     * Returns null.
     *
     * @param source source.
     * @return object.
     */
    @Override
    public final Object convert(final Source source) {
        // Every source converts to null regardless of its content.
        return null;
    }
}
