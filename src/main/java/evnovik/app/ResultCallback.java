package evnovik.app;

/**
 * What the server tells a game's controller: the players with the state snapshot, each action, and
 * the seat timers.
 */
public interface ResultCallback<T extends GameData> extends GameLogic<T> {
   void onTimerRunningChanged(int slot, boolean running);

   void setPlayers(ElapsedTimer[] players, byte[] data);

   void onTimerPaused(int slot, boolean paused);

   void onActionReceived(int type, byte[] data);

   void onTimerStarted(int slot, int seconds);
}
