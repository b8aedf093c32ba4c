/*
 * At construction, registers the START and STOP events with the IndexMap. start and stop then each
 * call restore for their matching event.
 */
package evnovik.app;

public class ToggleAction extends IndexMap implements Playable2 {
  public ToggleAction(SoundService host) {
    super(host);
    store(ToggleEvent.START);
    store(ToggleEvent.STOP);
  }

  @Override
  public void start() {
    restore(ToggleEvent.START);
  }

  @Override
  public void stop() {
    restore(ToggleEvent.STOP);
  }
}
