/*
 * A Presenter with start and stop lifecycle calls.
 */
package evnovik.app;

public interface HeartsPresenter extends Presenter {
    void onStart();
    void onStop();
}
