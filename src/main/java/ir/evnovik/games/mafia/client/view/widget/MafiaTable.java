/*
 * Table artwork that answers ProgressListener events by swapping images with 1000 ms cross-fades.
 * Start and cancel change the moderator image, and they change every unmarked player image only
 * when coming from the unhighlighted state. Progress lights one player and records it in
 * markedPlayers. Finish restores the default images, but only while highlighted. Players in
 * markedPlayers are skipped by every bulk update, so they keep their lit image.
 */
package ir.evnovik.games.mafia.client.view.widget;

import android.content.Context;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import evnovik.app.DrawableIds;
import evnovik.app.MafiaLayoutIds;
import evnovik.app.ProgressListener;
import evnovik.app.WeightedLayout;

public class MafiaTable extends WeightedLayout implements ProgressListener {
	public ImageView[] playerImages;
	public ImageView moderatorImage;
	public boolean highlighted;
	public List<Integer> markedPlayers;
	public MafiaTable(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		inflate(getContext(), MafiaLayoutIds.mafia_table, this);
		playerImages = new ImageView[10];
		for (int i = 0; i < playerImages.length; i++) {
			playerImages[i] = (ImageView) getChildAt(i);
		}
		// Children 0 to 9 are the player images and the moderator is child 11; child 10 is not
		// referenced.
		moderatorImage = (ImageView) getChildAt(11);
		markedPlayers = new ArrayList<>();
	}

	@Override
	public void onStart() {
		// The player images change only when this starts from the unhighlighted state; a repeated
		// start or cancel changes just the moderator image.
		updateImages(DrawableIds.COVER_TABLE_TOP_LEFT_HIGHLIGHT, DrawableIds.COVER_TABLE_TOP_LEFT_OFF, !highlighted);
		highlighted = true;
	}

	@Override
	public void onFinish() {
		if (!highlighted) {
			return;
		}
		updateImages(DrawableIds.COVER_TABLE_TOP_LEFT, DrawableIds.COVER_TABLE_TOP_LEFT_SIDE, true);
		highlighted = false;
	}

	@Override
	public void onProgress(int player) {
		// player must be 0 to 9; adding the same player twice only adds a duplicate entry, which
		// contains treats the same way.
		playerImages[player].setImageResource(DrawableIds.COVER_TABLE_TOP_LEFT_LIT);
		markedPlayers.add(player);
	}

	@Override
	public void onCancel() {
		updateImages(DrawableIds.COVER_TABLE_TOP_LEFT_RED, DrawableIds.COVER_TABLE_TOP_LEFT_OFF, !highlighted);
		highlighted = true;
	}

	public final void updateImages(int moderatorImage, int playerImage, boolean updatePlayers) {
		setImageWithTransition(this.moderatorImage, moderatorImage);
		if (updatePlayers) {
			for (int i = 0; i < playerImages.length; i++) {
				if (!markedPlayers.contains(i)) {
					setImageWithTransition(playerImages[i], playerImage);
				}
			}
		}
	}

	/**
	 * Each image resource must be a TransitionDrawable or the cast throws.
	 */
	public final void setImageWithTransition(ImageView imageView, int image) {
		imageView.setImageResource(image);
		((TransitionDrawable) imageView.getDrawable()).startTransition(1000);
	}
}
