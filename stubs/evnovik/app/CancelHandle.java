// Stand-in for androidx.activity.Cancellable: a registration that can be undone.
package evnovik.app;

public interface CancelHandle {
    void cancel();
}
