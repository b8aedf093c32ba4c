/*
 * Game-view callbacks over RoomState: selection and highlight of a Domino, progress value, and
 * state flags.
 */
package evnovik.app;

public interface GameViewCallbacks extends GameLogic<RoomState> {

  boolean isSelected(Domino player);

  void setHighlighted(Domino player, boolean highlight);

  boolean isEnabled();

  void setProgress(int ii);

  boolean isReady();

  boolean isFinished();

  boolean isCheck();
}
