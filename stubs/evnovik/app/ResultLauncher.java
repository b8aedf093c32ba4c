// Stand-in for androidx.activity.result.ActivityResultLauncher under the name the code gives it: starts
// the contract's activity; its result reaches the callback given at registration.
package evnovik.app;

public interface ResultLauncher<I> {
    void launch(I input);
}
