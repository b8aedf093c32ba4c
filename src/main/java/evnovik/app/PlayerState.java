/*
 * Mutable per-player record keyed by seat number, holding a score and ready, active and host
 * flags. The score has no setter here and starts at zero, and all three flags start false.
 */
package evnovik.app;

public class PlayerState {

	public int seat;
	public int score;
	public boolean ready;
	public boolean active;
	public boolean host;

	public PlayerState(int seat) {
		this.seat = seat;
	}

	public int getScore() {
		return score;
	}

	public boolean isReady() {
		return ready;
	}
	
	public boolean isActive() {
		return active;
	}
	
	public boolean isHost() {
		return host;
	}
	
	public void setActive(boolean activeTurn) {
		this.active = activeTurn;
	}
	
	public void setReady(boolean isReady) {
		this.ready = isReady;
	}
	
	public void setHost(boolean isHost) {
		this.host = isHost;
	}
}
