package evnovik.app;

public interface FragmentManager2 {
    <T> T getService(Class<T> cls);

    void register(Object service);
}
