/*
 * A role card that fills its title, subtitle and description from a RoleInfo and slides itself
 * into view. Three style presets recolour the header, background and accent text for day, night
 * and voting. The style methods only restyle and never change visibility; showRole makes the card
 * visible, and tapping the icon or the OK button hides it.
 */
package ir.evnovik.games.mafia.client.view.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import evnovik.app.ColorIds;
import evnovik.app.ColorUtils;
import evnovik.app.DrawableIds;
import evnovik.app.MafiaLayoutIds;
import evnovik.app.RoleDescriptionController;
import evnovik.app.RoleInfo;
import evnovik.app.MafiaStringIds;
import evnovik.app.ViewIds;

public class RoleDescriptionView extends ConstraintLayout implements RoleDescriptionController {
	public View backgroundView;
	public TextView descriptionText, closeButton;
	public TextView subtitleText;
	public TextView titleText;
	public ImageView iconImage, roleImage;
	public View colorBackground;
	public RoleDescriptionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}
	private void initViews() {
		inflate(getContext(), MafiaLayoutIds.role_description, this);
		iconImage = findViewById(ViewIds.action_icon);
		roleImage = findViewById(ViewIds.desc_role_icon);
		// findViewById searches only this view's own inflated tree, so these ids point at this
		// card's header, not at any other panel that uses the same ids.
		colorBackground = findViewById(ViewIds.action_panel_container);
		titleText = findViewById(ViewIds.action_panel_title);
		subtitleText = findViewById(ViewIds.description_subtitle);
		descriptionText = findViewById(ViewIds.description_text);
		closeButton = findViewById(ViewIds.button_ok);
		backgroundView = findViewById(ViewIds.role_description_background);
		iconImage.setOnClickListener((v) -> this.hide());
		closeButton.setOnClickListener((v) -> this.hide());

	}
	/**
	 * The background drawable and the accent colour for the description and OK-button text are set
	 * together; the header colour is set separately through setHeaderColor.
	 */
	public final void applyStyle(int drawable, int accentColor) {
		backgroundView.setBackgroundResource(drawable);
		int color = ColorUtils.getColor(getContext(), accentColor);
		descriptionText.setTextColor(color);
		closeButton.setTextColor(color);
	}
	public final void setHeaderColor(int color) {
		colorBackground.setBackgroundColor(ColorUtils.getColor(getContext(), color));
	}
	public void hide() {
		setVisibility(GONE);
	}
	public void showDayStyle() {
		iconImage.setImageResource(DrawableIds.ICON_SUN);
		int accent = ColorIds.COLOR_ACTIVE_ACCENT;
		setHeaderColor(accent);
		applyStyle(DrawableIds.ROLE_DESCRIPTION_BACKGROUND_SUN, accent);
	}
	public void showNightStyle() {
		iconImage.setImageResource(DrawableIds.ICON_MOON);
		setHeaderColor(ColorIds.COLOR_ACTIVE_BACKGROUND);
		// Night and vote share the header and accent colours and differ only in icon and
		// background drawable.
		applyStyle(DrawableIds.ROLE_DESCRIPTION_BACKGROUND_MOON, ColorIds.COLOR_TIMER_OVERLAY);
	}
	public void showVoteStyle() {
		iconImage.setImageResource(DrawableIds.ICON_VOTE);
		setHeaderColor(ColorIds.COLOR_ACTIVE_BACKGROUND);
		applyStyle(DrawableIds.ROLE_DESCRIPTION_BACKGROUND_VOTE, ColorIds.COLOR_TIMER_OVERLAY);
	}
	@Override
	public void showRole(RoleInfo roleInfo) {
		// Animations
		AnimatorSet imageSet = new AnimatorSet();
		// The card starts shifted down by its own height and slides to 0. The offset uses measured
		// sizes, so before the first layout the height is 0 and no slide is visible.
		ObjectAnimator slideUp = ObjectAnimator.ofFloat(backgroundView, "translationY", backgroundView.getHeight(), 0);
		ObjectAnimator slideRight = ObjectAnimator.ofFloat(roleImage, "translationX", roleImage.getLeft() + roleImage.getWidth(), 0);
		slideRight.setInterpolator(new OvershootInterpolator());
		slideRight.setDuration(400);
		slideUp.setDuration(200);
		// The offset is applied at once so the image does not appear at its final place during the
		// 200 ms slide-up, before slideRight begins.
		roleImage.setTranslationX(roleImage.getLeft() + roleImage.getWidth());
		// The slide-up of 200 ms runs first, then the 400 ms overshooting slide-right, 600 ms in
		// all.
		imageSet.playSequentially(slideUp, slideRight);
		imageSet.start();
		roleImage.setImageResource(roleInfo.getIcon());
		// getTitle must be a valid string resource id, formatted into role_title_format.
		titleText.setText(String.format(getResources().getString(MafiaStringIds.role_title_format), getResources().getString(roleInfo.getTitle())));
		descriptionText.setText(roleInfo.getDescription());
		// A subtitle id of 0 means there is none; the text is cleared so a subtitle from an
		// earlier role does not remain.
		if (roleInfo.getSubtitle() != 0) {
			subtitleText.setText(String.format(getResources().getString(MafiaStringIds.role_subtitle_format), getResources().getString(roleInfo.getSubtitle())));
		} else {
			subtitleText.setText("");
		}
		setVisibility(VISIBLE);
	}
}
