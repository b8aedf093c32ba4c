package evnovik.app;

/**
 * Builds a streamable object from its type id.
 */
public interface ObjectFactory {
    Streamable create(int id);
}
