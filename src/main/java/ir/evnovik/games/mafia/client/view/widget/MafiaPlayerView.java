/*
 * One player seat on a circular layout, holding badges, a vote count, a status label, a turn
 * indicator, a timer icon and a snooze overlay, driven through the PlayerSeat calls. Layout
 * attributes can set a rotation, a player number and a bottom-aligned status text. The rotation is
 * applied once at the end of initViews by rewriting the angle of each child placed at a non-zero
 * radius. The embedded PlayerView is not inflated here: adjustPlayerView finds it among the
 * children after inflation or on attach, and resizes and recolours it once. Calls that use
 * playerView depend on that step. The eliminated flag, set by eliminate, blocks the snooze overlay
 * and, in MafiaPlayers, clicks.
 */
package ir.evnovik.games.mafia.client.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RotateDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.evnovik.ui.android.game.widget.player.PlayerView;

import evnovik.app.AnimationIds;
import evnovik.app.CircularLayout;
import evnovik.app.ColorIds;
import evnovik.app.ColorUtils;
import evnovik.app.DrawableIds;
import evnovik.app.MafiaLayoutIds;
import evnovik.app.PlayerHandle;
import evnovik.app.PlayerSeat;
import evnovik.app.RoleInfo;
import evnovik.app.MafiaStringIds;
import evnovik.app.StyleableIds;
import evnovik.app.ViewIds;

public class MafiaPlayerView extends CircularLayout implements PlayerSeat {
	public PlayerView playerView;
	/**
	 * Degrees, read from the playerRotation attribute; 0 leaves every child angle unchanged.
	 */
	public int rotation;
	public MafiaPlayerSnoozeOverlay snoozeOverlay;
	public ImageView turnIndicator;
	public ImageView statusIcon;
	public TextView statusText;
	public VoteCount voteCount;
	public ImageView topBadge, middleBadge, bottomBadge;
	public ImageView timerIcon;
	public TextView numberText;
	public int playerNumber;
	public boolean eliminated;
	/**
	 * Set to true once adjustPlayerView has found and configured the PlayerView child, so later
	 * calls skip the search.
	 */
	public boolean positioned;
	public MafiaPlayerView(Context context) {
		super(context);
		initViews(context, null);
	}
	public MafiaPlayerView(Context context, AttributeSet set) {
		super(context, set);
		initViews(context, set);
	}
	public void hideStatus() {
		statusIcon.setImageDrawable(null);
		statusIcon.setVisibility(GONE);
		statusText.setVisibility(GONE);
	}

	@Override
	public void hideVoteCount() {
		voteCount.setVisibility(GONE);
	}
	public void initViews(Context context, AttributeSet attrs) {
		inflate(getContext(), MafiaLayoutIds.mafia_player, this);
		timerIcon = findViewById(ViewIds.player_timer);
		numberText = findViewById(ViewIds.player_number);
		topBadge = findViewById(ViewIds.player_round_tag);
		middleBadge = findViewById(ViewIds.player_badge);
		bottomBadge = findViewById(ViewIds.player_badge2);
		voteCount = findViewById(ViewIds.player_vote_count);
		statusIcon = findViewById(ViewIds.role_icon);
		statusText = findViewById(ViewIds.player_role_text);
		turnIndicator = findViewById(ViewIds.player_turn_indicator);
		snoozeOverlay = findViewById(ViewIds.player_snooze_overlay);
		// Index order used by every badge call: 0 is the top badge, 1 the middle badge, 2 the
		// bottom badge.
		badgeViews = new ImageView[]{topBadge, middleBadge, bottomBadge};
		if (attrs != null) {
			// The typed array is recycled after all three attributes are read; hasValue guards
			// mean the defaults passed to getInt and getBoolean are never used.
			TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.MafiaPlayerView, 0, 0);
			if (typedArray.hasValue(StyleableIds.MafiaPlayerView_playerRotation)) {
				rotation = typedArray.getInt(StyleableIds.MafiaPlayerView_playerRotation, 0);
			}
			if (typedArray.hasValue(StyleableIds.MafiaPlayerView_playerNumber)) {
				setPlayerNumber(typedArray.getInt(StyleableIds.MafiaPlayerView_playerNumber, 1));
			}
			if (typedArray.hasValue(StyleableIds.MafiaPlayerView_numberAtBottom)) {
				boolean numberAtBottom = typedArray.getBoolean(StyleableIds.MafiaPlayerView_numberAtBottom, false);
				// This attribute moves statusText, not numberText, to the bottom of its parent;
				// the cast requires that parent to be a RelativeLayout.
				if (numberAtBottom) {
					RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) statusText.getLayoutParams();
					layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					statusText.setLayoutParams(layoutParams);
					statusText.requestLayout();
				}
			}
			typedArray.recycle();
		}
		// Runs with or without attributes; with no rotation set, rotation is 0 and rotateSeats
		// returns at once.
		rotateSeats(rotation);
	}
	/**
	 * Takes the first PlayerView child and gives it new circular layout params. It raises its Z
	 * one above timerIcon so it draws on top, and sets its timer to the village colour.
	 * onFinishInflate and onAttachedToWindow both call this, and positioned makes the second call
	 * a no-op.
	 */
	public final void adjustPlayerView() {
		if (!positioned) {
			for (int i = 0; i < getChildCount(); i++) {
				if (getChildAt(i) instanceof PlayerView) {
					playerView = (PlayerView) getChildAt(i);
					playerView.setLayoutParams(new CircularLayoutParams(0, 0.0F, 0.5614035F, 0.5614035F));
					playerView.setTranslationZ(timerIcon.getTranslationZ() + 1);
					playerView.getTimer().setColor(ColorUtils.getColor(getContext(),ColorIds.COLOR_TIMER_VILLAGE));
					requestLayout();
					positioned = true;
					break;
				}
			}
		}
	}


	/**
	 * Shows an image and clears it 2000 ms later. The Handler kept in the view's tag lets a new
	 * call cancel the earlier pending clear: calls at 0 ms and 1500 ms clear the image at 3500 ms,
	 * not at 2000 ms. new Handler() binds to the calling thread's Looper, so this must run on a
	 * thread that has one.
	 */
	public final void setImageTemporarily(ImageView target, int imageId, boolean emphasize) {
		target.setImageResource(imageId);
		if (emphasize) {
			target.startAnimation(AnimationUtils.loadAnimation(getContext(), AnimationIds.ZOOM));
		}
		// Reuse the handler kept in the tag so an earlier pending clear is cancelled
		Handler toRemove;
		if (target.getTag() != null && target.getTag() instanceof Handler) {
			toRemove = (Handler)target.getTag();
			((Handler) target.getTag()).removeCallbacksAndMessages(null);
		} else {
			toRemove = new Handler();
			target.setTag(toRemove);
		}
		toRemove.postDelayed(() -> target.setImageDrawable(null), 2000);
	}
	/**
	 * badge must be 0, 1 or 2, indexing badgeViews, or an ArrayIndexOutOfBoundsException is
	 * thrown.
	 */
	public void playBadgeAnimation(int badge, int image, int animation) {
		badgeViews[badge].setImageResource(image);
		badgeViews[badge].startAnimation(AnimationUtils.loadAnimation(getContext(), animation));
	}

	/**
	 * Parallel arrays indexed by role 0 to 3: showRole(2) shows the mafia timer icon and the mafia
	 * timer colour; any other index throws.
	 */
	public static final int[] roleIcons = {DrawableIds.ICON_TIMER_DOCTOR, DrawableIds.ICON_TIMER_POLICE_DETECTIVE, DrawableIds.ICON_TIMER_MAFIA, DrawableIds.ICON_TIMER_VILLAGE};
	public static final int[] roleColors = {ColorIds.COLOR_TIMER_DOCTOR, ColorIds.COLOR_ACTIVE_ACCENT, ColorIds.COLOR_TIMER_MAFIA, ColorIds.COLOR_TIMER_VILLAGE};

	@Override
	public void showRole(int role) {
		timerIcon.setVisibility(VISIBLE);
		timerIcon.setImageResource(roleIcons[role]);
		int color = roleColors[role];
		playerView.getTimer().setColor(ColorUtils.getColor(getContext(), color));
		Animation splash = AnimationUtils.loadAnimation(getContext(), AnimationIds.TIMER_SPLASH);
		timerIcon.startAnimation(splash);
	}

	@Override
	public void setTimerVisible(int seconds) {
		// A value of zero or less makes the icon INVISIBLE, which keeps its space in the layout.
		if (seconds > 0) {
			timerIcon.setVisibility(VISIBLE);
		} else {
			timerIcon.setVisibility(INVISIBLE);
		}
	}
	@Override
	public void showMiddleBadge() {
		// The revote image zooms in and clears itself after 2 s; showMiddleBadgeStatic does the
		// same without the zoom.
		setImageTemporarily(middleBadge, DrawableIds.OVERLAY_REVOTE, true);
	}
	@Override
	public void setVotes(int votes, boolean green) {
		voteCount.setCount(votes);
		voteCount.updateColors(green);
		voteCount.setVisibility(VISIBLE);
	}
	@Override
	public void hideSnoozeOverlay() {
		snoozeOverlay.hide();
	}
	@Override
	public void showTopBadge() {
		// Unlike the middle badge, this image stays until clearTopBadge or reset.
		topBadge.setImageResource(DrawableIds.OVERLAY_ROUND);
	}
	@Override
	public void clearTopBadge() {
		topBadge.setImageDrawable(null);
	}
	@Override
	public void clearBadge(int badge) {
		badgeViews[badge].setImageDrawable(null);
	}
	@Override
	public void playBottomBadgeIn() {
		// Index 2 is the bottom badge; playBottomBadgeOut swaps in the base image with the
		// matching exit animation.
		playBadgeAnimation(2, DrawableIds.OVERLAY_MESSAGE_BOOSTED, AnimationIds.BOTTOM_BADGE_IN);
	}
	@Override
	public void showMiddleBadgeStatic() {
		setImageTemporarily(middleBadge, DrawableIds.OVERLAY_READY, false);
	}
	@Override
	public void clearBottomBadge() {
		bottomBadge.setImageDrawable(null);
	}
	public int getNumberAngle() {
		return ((CircularLayoutParams)numberText.getLayoutParams()).getAngle();
	}
	public float getNumberRadius() {
		return ((CircularLayoutParams)numberText.getLayoutParams()).getRadius();
	}
	public int getPlayerNumber() {
		return playerNumber;
	}
	@Override
	public PlayerHandle getPlayerView() {
		return playerView;
	}
	@Override
	public void setStatusLabel(boolean alive) {
		// Needs adjustPlayerView to have found playerView.
		playerView.setStatus(getResources().getString(alive ? MafiaStringIds.status_alive : MafiaStringIds.status_not_alive));
	}
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		adjustPlayerView();
	}
	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		adjustPlayerView();
	}
	@Override
	public void playBottomBadgeOut() {
		playBadgeAnimation(2, DrawableIds.OVERLAY_MESSAGE_BASE, AnimationIds.BOTTOM_BADGE_OUT);
	}
	@Override
	public void hideTurnIndicator() {
		turnIndicator.setVisibility(INVISIBLE);
	}
	public ImageView[] badgeViews;
	@Override
	public void setBadge(int drawable, int badge) {
		badgeViews[badge].setImageResource(drawable);
		// bringToFront reorders this child among its siblings so the badge draws above them.
		badgeViews[badge].bringToFront();
	}
	@Override
	public void reset() {
		topBadge.setImageDrawable(null);
		middleBadge.setImageDrawable(null);
		bottomBadge.setImageDrawable(null);
		hideVoteCount();
		hideStatus();
		hideTurnIndicator();
		playerView.setStatus(null);
		resetTimerIcon();
	}
	@Override
	public boolean isEliminated() {
		return eliminated;
	}
	public void setNumberAngle(int angle) {
		((CircularLayoutParams)numberText.getLayoutParams()).setAngle(angle);
		numberText.requestLayout();
	}

	public void setNumberRadius(float radius) {
		((CircularLayoutParams)numberText.getLayoutParams()).setRadius(radius);
		numberText.requestLayout();
	}

	public void setPlayerNumber(int number) {
		this.playerNumber = number;
		numberText.setText(String.valueOf(playerNumber));
		numberText.setVisibility(VISIBLE);
	}
	@Override
	public void setRoleInfo(RoleInfo roleInfo) {
		// A null RoleInfo or a title id of 0 hides the status. Otherwise any icon, text colour or
		// background colour id of 0 is skipped and the earlier value stays.
		if (roleInfo != null && roleInfo.getTitle() > 0) {
			statusText.setText(getResources().getString(roleInfo.getTitle()));
			if (roleInfo.getStatusIcon() > 0) {
				statusIcon.setImageResource(roleInfo.getStatusIcon());
			}
			if (roleInfo.getTextColor() > 0) {
				statusText.setTextColor(ColorUtils.getColor(getContext(),roleInfo.getTextColor()));
			}
			Drawable bg = statusText.getBackground();
			if (roleInfo.getBackgroundColor() > 0) {
				int color = ColorUtils.getColor(getContext(),roleInfo.getBackgroundColor());
				// Only GradientDrawable and ShapeDrawable backgrounds are recoloured; any other
				// background type keeps its colour.
				if (bg instanceof GradientDrawable) {
					((GradientDrawable)bg).setColor(color);
				} else if (bg instanceof ShapeDrawable) {
					((ShapeDrawable) bg).getPaint().setColor(color);
				}
			}
			statusIcon.setVisibility(VISIBLE);
			statusText.setVisibility(VISIBLE);
		} else {
			hideStatus();
		}
	}
	@Override
	public void setTurnActive(boolean active) {
		if (active) {
			turnIndicator.setImageResource(DrawableIds.ANIMATION_PLAYER_MY_TURN);
			// The active resource must be a RotateDrawable wrapping an AnimatedVectorDrawable; the
			// inactive resource below must be an AnimatedVectorDrawable itself, or the casts
			// throw.
			AnimatedVectorDrawable drawable = (AnimatedVectorDrawable) ((RotateDrawable) turnIndicator.getDrawable()).getDrawable();
			if (drawable != null) {
				drawable.start();
			}
		} else {
			turnIndicator.setImageResource(DrawableIds.ANIMATION_PLAYER_NOT_MY_TURN);
			AnimatedVectorDrawable drawable = (AnimatedVectorDrawable) turnIndicator.getDrawable();
			drawable.start();
		}
		turnIndicator.setVisibility(VISIBLE);
	}
	@Override
	public void showSnoozeOverlay() {
		// An eliminated seat never shows the snooze overlay.
		if (!eliminated) {
			snoozeOverlay.show();
		}
	}
	@Override
	public void resetTimerIcon() {
		timerIcon.setVisibility(INVISIBLE);
		playerView.getTimer().setColor(ColorUtils.getColor(getContext(),ColorIds.COLOR_TIMER_NEUTRAL));
	}
	@Override
	public void eliminate() {
		// Resets first, then hides the player view and the overlay; eliminated stays true, since
		// no method in this class sets it back.
		reset();
		playerView.setVisibility(GONE);
		snoozeOverlay.hide();
		eliminated = true;
	}
	/**
	 * Only children at a non-zero radius move. For rotation in (0, 180], angles below 180 are
	 * first mirrored to 180 minus the angle; the rotation is then added and 360 is subtracted once
	 * if the sum reaches it. With rotation 90, angle 30 becomes 150 and then 240, and angle 300
	 * becomes 390 and then 30.
	 */
	public void rotateSeats(int rotation) {
		if (rotation == 0) {
			return;
		}
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			CircularLayoutParams params = (CircularLayoutParams) child.getLayoutParams();
			if (params.getRadius() > 0) {
				int angle = params.getAngle();
				// Mirror angles in the upper half when rotating by up to half a turn
				if (rotation > 0 && rotation <= 180) {
					if (angle < 180) {
						angle = 180 - angle;
					}
				}
				angle += rotation;
				if (angle >= 360) {
					angle -= 360;
				}
				params.setAngle(angle);
				child.setLayoutParams(params);
			}
		}
		// The turn indicator is turned by the raw rotation, not by a mirrored angle.
		turnIndicator.setRotation(rotation);
		this.requestLayout();
	}
}
