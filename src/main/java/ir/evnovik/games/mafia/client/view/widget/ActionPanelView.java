/*
 * A panel that switches between an inactive look and two active looks. Each switch swaps a
 * cross-fading background drawable, animates the panel colour, dims or restores the status view
 * among its content views, and changes the role image's background. Content views are built lazily
 * by getOrCreate and cached by id in viewsById. They sit inside contentContainer, and only one of
 * them is visible at a time. The active flag is the shared state: the colour animation and status
 * recolouring run only when the panel moves between inactive and active, not between the two
 * active looks. Timer and title calls are forwarded to the inflated child views.
 */
package ir.evnovik.games.mafia.client.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.HashMap;
import java.util.Map;

import evnovik.app.ColorIds;
import evnovik.app.ColorUtils;
import evnovik.app.DrawableIds;
import evnovik.app.MafiaLayoutIds;
import evnovik.app.RoleImageController;
import evnovik.app.StatusView;
import evnovik.app.ViewIds;

public class ActionPanelView extends ConstraintLayout implements TimedTitleHost {
	public SceneTimerView timerView;
	public TextView titleText;
	public View panelBackground;
	public ViewGroup contentContainer;
	/**
	 * Filled only by getOrCreate, which also adds each view to contentContainer; the activate and
	 * deactivate methods look up the status view here under ViewIds.list_view.
	 */
	public Map<Integer, View> viewsById;
	public RoleImageView roleImageView;
	public View transitionView;
	/**
	 * Starts false; activate and activateSecondary set it to true and deactivate sets it to false.
	 */
	public boolean active;
	public ActionPanelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}
	private void initViews() {
		// Inflation must come first, because the findViewById calls below only find children once
		// the layout has been added to this view.
		inflate(getContext(), MafiaLayoutIds.action_panel, this);
		this.panelBackground = findViewById(ViewIds.action_panel_container);
		this.titleText = findViewById(ViewIds.action_panel_title);
		this.timerView = findViewById(ViewIds.action_panel_timer);
		this.contentContainer = findViewById(ViewIds.action_panel_content);
		this.roleImageView = findViewById(ViewIds.role_icon);
		this.transitionView = findViewById(ViewIds.action_panel_transition_background);
		viewsById = new HashMap<>();
	}
	/**
	 * The resource must inflate to a TransitionDrawable or the cast throws; the fade from its
	 * first layer to its second takes 1000 ms.
	 */
	public final void setPanelBackground(int backgroundResource) {
		transitionView.setBackgroundResource(backgroundResource);
		((TransitionDrawable)transitionView.getBackground()).startTransition(1000);
	}
	/**
	 * Both colour ids are resolved to ARGB values and interpolated with ofArgb, so channels blend
	 * smoothly; each frame paints panelBackground over 1000 ms.
	 */
	public final void animatePanelColor(int fromColorId, int toColorId) {
		int colorFrom = ColorUtils.getColor(getContext(), fromColorId);
		int colorTo = ColorUtils.getColor(getContext(), toColorId);
		ValueAnimator colorAnimation = ValueAnimator.ofArgb(colorFrom, colorTo);
		colorAnimation.addUpdateListener(animator -> panelBackground.setBackgroundColor((int) animator.getAnimatedValue()));
		colorAnimation.setDuration(1000);
		colorAnimation.start();
	}
	public void deactivate() {
		if (!active) {
			return; // No change is needed
		}
		// The colour runs from background to accent, the reverse of activate, so an
		// activate/deactivate pair returns the panel to its starting colour.
		setPanelBackground(DrawableIds.ACTION_PANEL_BACKGROUND_INACTIVE);
		animatePanelColor(ColorIds.COLOR_ACTIVE_BACKGROUND, ColorIds.COLOR_ACTIVE_ACCENT);
		StatusView statusView = (StatusView) viewsById.get(ViewIds.list_view);
		// If it has a status view, restore its accent color
		if (statusView != null) {
			statusView.setAccentColor();
		}
		roleImageView.showFirstBackground();
		active = false;
	}
	public void activate() {
		// The drawable is set before the active check, so calling activateSecondary and then
		// activate while active still swaps the background and role image; only the colour
		// animation and dimming are skipped.
		setPanelBackground(DrawableIds.ACTION_PANEL_BACKGROUND_FIRST);
		// If currently active, need not do anything
		if (!active) {
			// Animated color change
			animatePanelColor(ColorIds.COLOR_ACTIVE_ACCENT, ColorIds.COLOR_ACTIVE_BACKGROUND);
			// Change status tables' colors
			StatusView statusView = (StatusView) viewsById.get(ViewIds.list_view);
			// If it has a status view, make status tables dim
			if (statusView != null) {
				statusView.setDimColor();
			}
		}
		roleImageView.showSecondBackground();
		active = true;
	}
	public void activateSecondary() {
		// Same flow as activate, with the second-level panel drawable and the role image's third
		// background.
		setPanelBackground(DrawableIds.ACTION_PANEL_BACKGROUND_SECOND);
		// If currently active, need not do anything
		if (!active) {
			// Animated color change
			animatePanelColor(ColorIds.COLOR_ACTIVE_ACCENT, ColorIds.COLOR_ACTIVE_BACKGROUND);
			// Change status tables' colors
			StatusView statusView = (StatusView) viewsById.get(ViewIds.list_view);
			// If it has a status view, make status tables dim
			if (statusView != null) {
				statusView.setDimColor();
			}
		}
		roleImageView.showThirdBackground();
		active = true;
	}
	public RoleImageController getRoleImageView() {
		return roleImageView;
	}
	@Override
	public void setTime(int seconds) {
		timerView.setTime(seconds);
	}
	@Override
	public void setTitle(String title) {
		titleText.setText(title);

	}
	@Override
	public <T> T getOrCreate(int id, ContextFactory<T> factory) {
		// The factory runs only on the first request for an id, so the view is created and added
		// to contentContainer once and reused afterwards.
		if (!viewsById.containsKey(id)) {
			// No view created till now; create
			View view = (View)factory.create(getContext());
			viewsById.put(id, view);
			contentContainer.addView(view);
		}
		// Hide all other views; show the one with given id
		View target = null;
		// Every cached view is visited: the one matching id becomes VISIBLE and all others become
		// GONE. For example, after creating ids 1 and 2, getOrCreate(1, f) hides view 2 and shows
		// view 1 without calling f.
		for (Map.Entry<Integer, View> entry : viewsById.entrySet()) {
			if (entry.getKey() == id) {
				target = entry.getValue();
				target.setVisibility(View.VISIBLE);
			} else {
				entry.getValue().setVisibility(View.GONE);
			}
		}
		//noinspection unchecked
		return (T) target;
	}
}
