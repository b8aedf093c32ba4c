/*
 * Registry where services are added and looked up by class.
 */
package evnovik.app;

public interface ServiceRegistry {
    <T> T getService(Class<T> cls);

    void register(Object service);
}
