/*
 * A referee seat on a circular layout that inflates a player view and a status image. It exposes
 * the player view as a PlayerHandle and switches the status image between an OK and a warning
 * drawable; hide removes the whole view from layout.
 */
package ir.evnovik.games.mafia.client.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import ir.evnovik.ui.android.game.widget.player.PlayerView;

import evnovik.app.AnimationIds;
import evnovik.app.CircularLayout;
import evnovik.app.DrawableIds;
import evnovik.app.MafiaLayoutIds;
import evnovik.app.PlayerHandle;
import evnovik.app.RefereeController;
import evnovik.app.ViewIds;

public class RefereeView extends CircularLayout implements RefereeController {
	public PlayerView playerView;
	public ImageView statusImage;
	public RefereeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		inflate(getContext(), MafiaLayoutIds.referee, this);
		playerView = findViewById(ViewIds.referee_player_view);
		statusImage = findViewById(ViewIds.referee_status);
	}

	@Override
	public void hide() {
		setVisibility(GONE);
	}

	@Override
	public PlayerHandle getPlayerView() {
		return playerView;
	}

	@Override
	public void setStatusDefault() {
		// Sets the OK image without any animation.
		statusImage.setImageResource(DrawableIds.REFEREE_STATUS_OK);
	}
	@Override
	public void setStatusWarning(boolean animate) {
		statusImage.setImageResource(DrawableIds.REFEREE_STATUS_WARNING);
		// Only with animate set does the warning play the bottom-badge entry animation; otherwise
		// the image just swaps.
		if (animate) {
			statusImage.startAnimation(AnimationUtils.loadAnimation(getContext(), AnimationIds.BOTTOM_BADGE_IN));
		}
	}
}
