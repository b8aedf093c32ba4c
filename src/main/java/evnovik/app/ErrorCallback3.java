package evnovik.app;

public interface ErrorCallback3<T> {
    void onError(Exception error, T source);
}
