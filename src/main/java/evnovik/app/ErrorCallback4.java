package evnovik.app;

public interface ErrorCallback4 extends Marker4 {
    void onError(Throwable error);
}
