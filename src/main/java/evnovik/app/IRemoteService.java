/*
 * Binder interface with one call that sends a player's game data along with a StateCallback.
 */
package evnovik.app;

import android.os.IInterface;

public interface IRemoteService extends IInterface
{

	public abstract void sendMessage(String playerId, String gameData, StateCallback callback);
}
