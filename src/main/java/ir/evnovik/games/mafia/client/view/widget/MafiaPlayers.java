/*
 * A board whose first ten children are player seats and whose eleventh is the referee. A tap on a
 * seat that is not eliminated goes to the click listener as that seat's zero-based index.
 */
package ir.evnovik.games.mafia.client.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import evnovik.app.IntListener;
import evnovik.app.MafiaLayoutIds;
import evnovik.app.PlayerSeat;
import evnovik.app.RefereeController;
import evnovik.app.WeightedLayout;

public class MafiaPlayers extends WeightedLayout {
	public PlayerSeat[] players;
	public RefereeController refereeView;
	public IntListener clickListener;
	public MafiaPlayers(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		inflate(getContext(), MafiaLayoutIds.mafia_players, this);
		players = new PlayerSeat[10];
		// The casts require children 0 to 9 to implement PlayerSeat and child 10 to implement
		// RefereeController.
		for (int i = 0; i < 10; i++) {
			View player = getChildAt(i);
			players[i] = (PlayerSeat) player;
			// A per-iteration copy, so each lambda captures its own seat index.
			int index = i;
			player.setOnClickListener((v) -> {
				// The listener is read at click time, so it can be set after construction; while
				// it is null, taps are ignored.
				if (clickListener != null && !players[index].isEliminated()) {
					clickListener.onChanged(index);
				}
			});
		}
		refereeView = (RefereeController) getChildAt(10);
	}
	/**
	 * number is the zero-based seat index, 0 to 9.
	 */
	public PlayerSeat getPlayer(int number) {
		return players[number];
	}
	public RefereeController getRefereeView() {
		return refereeView;
	}
	public void resetPlayers() {
		for (PlayerSeat playerView : players) {
			playerView.reset();
		}
	}

	public void setPlayerClickListener(IntListener clickListener) {
		this.clickListener = clickListener;
	}

}
