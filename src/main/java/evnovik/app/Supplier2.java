package evnovik.app;

public interface Supplier2<T> {
    T get();
}
