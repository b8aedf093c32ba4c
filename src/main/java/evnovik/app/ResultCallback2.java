package evnovik.app;

/**
 * Result callback for a message.
 */
public interface ResultCallback2
{
  /** Method invoked when the result is ready. */
  void onResult(BuddyMessage result);
}
