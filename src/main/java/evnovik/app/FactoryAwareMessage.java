package evnovik.app;

/**
 * An action whose body holds typed values: read with the factory that makes each value by its type.
 */
public interface FactoryAwareMessage {
    /**
     * Used in place of a plain read when values inside must be made by their type.
     */
    void readWith(DataReader reader, ObjectFactory factory);
}
