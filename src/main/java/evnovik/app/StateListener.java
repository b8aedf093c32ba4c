/*
 * Callbacks for an activity that can start, stop or be cancelled.
 */
package evnovik.app;

public interface StateListener {

	public void onStart();

	public void onStop();

	public void onCancel();

}
