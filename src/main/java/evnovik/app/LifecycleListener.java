package evnovik.app;

/**
 * Callbacks for a task's run: start, then either error or finish.
 */
public interface LifecycleListener {

	public void onStart();

	public void onError(String message);

	public void onFinish();

}
