package evnovik.app;

/**
 * Game logic callbacks for per-player status, data and values.
 */
public interface ResultCallback<T extends GameState> extends GameLogic<T> {
   void setPlayerReady(int player, boolean ready);

   void setPlayers(PlayerInfo[] players, byte[] data);

   void setPlayerConnected(int player, boolean connected);

   void setPlayerData(int player, byte[] data);

   void setPlayerValue(int player, int value);
}
