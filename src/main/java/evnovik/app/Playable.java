package evnovik.app;

/**
 * Single-method interface for anything that can be started.
 */
public interface Playable {

  /** Starts playing. */
  void play();
}
