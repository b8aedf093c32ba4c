package evnovik.app;

/**
 * Callbacks of a chat's text input: the user typed, stopped typing a while, or sent a text.
 */
public interface LifecycleListener {

	public void onTypingStopped();

	public void onSend(String message);

	public void onTyping();

}
