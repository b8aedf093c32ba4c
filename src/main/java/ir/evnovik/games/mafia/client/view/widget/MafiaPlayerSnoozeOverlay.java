/*
 * An overlay holding one animated icon whose animation follows visibility: show makes it visible
 * and plays the icon from the start, and hide removes it from layout and stops the animation.
 */
package ir.evnovik.games.mafia.client.view.widget;

import android.content.Context;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import evnovik.app.MafiaLayoutIds;
import evnovik.app.ViewIds;
import evnovik.app.WeightedLayout;

public class MafiaPlayerSnoozeOverlay extends WeightedLayout {
	public ImageView icon;
	public MafiaPlayerSnoozeOverlay(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public void hide() {
		setVisibility(GONE);
		stopIconAnimation();
	}

	public final void initViews() {
		inflate(getContext(), MafiaLayoutIds.player_snooze_overlay, this);
		this.icon = findViewById(ViewIds.player_snooze_overlay_icon);
	}

	public void show() {
		setVisibility(VISIBLE);
		startIconAnimation();
	}

	/**
	 * The icon's drawable must be an AnimatedVectorDrawable or the cast throws.
	 */
	public final void startIconAnimation() {
		AnimatedVectorDrawable animation = ((AnimatedVectorDrawable)icon.getDrawable());
		// Stopping a running animation first makes a repeated show restart it from the beginning
		// instead of leaving it mid-cycle.
		if (animation.isRunning()) {
			animation.stop();
		}
		animation.start();
	}
	public final void stopIconAnimation() {
		((AnimatedVectorDrawable)icon.getDrawable()).stop();
	}
}
