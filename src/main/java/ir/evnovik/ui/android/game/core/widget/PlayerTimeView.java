/*
 * A donut progress ring for a player's remaining time. The finished stroke is recoloured from the
 * current percent each time the time is set: normal, warning when 3 or fewer units remain, and
 * expired at zero.
 */
package ir.evnovik.ui.android.game.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.lzyzsd.circleprogress.DonutProgress;

import evnovik.v2.app.CoreColors;
import evnovik.v2.app.CompatResources;

public class PlayerTimeView extends DonutProgress {
	
	private int	totalTime;
	
	public PlayerTimeView(Context context, AttributeSet attributeSet) {
		this(context, attributeSet, 0);
	}
	
	public PlayerTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initStyle();
	}
	
	private void initStyle() {
		// The view's state is kept out of instance-state saving, so progress is not restored when
		// the view is recreated.
		setSaveEnabled(false);
		setUnfinishedStrokeColor(CompatResources.getColor(getContext(), CoreColors.timer_unfinished));
		setTextColor(CompatResources.getColor(getContext(), CoreColors.timer_text));
		// totalTime is still 0 here, so the ring starts in the normal colour.
		updateStrokeColor();
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// The division is done on integers before the float conversion, so a width of 135 gives
		// 10, the same as a width of 130.
		float width = (right - left) / 13;
		setFinishedStrokeWidth(width);
		setUnfinishedStrokeWidth(width);
	}
	
	/** Shows remaining of total as the ring's percent and recolours it; a total of 0 shows an empty ring. */
	public void setTime(int remaining, int total) {
		totalTime = total;
		setProgress(total == 0 ? 0 : remaining * 100f / total);
		updateStrokeColor();
	}
	
	private void updateStrokeColor() {
		final float progress = getProgress();
		// The remaining time is rebuilt from the percent and truncated. For example, total 20 with
		// remaining 3 gives 15%, then 3, which shows the warning colour; remaining 0 shows the
		// expired colour.
		final int time = (int) (totalTime * progress / 100);
		int  color; 
		// A total of 0 always keeps the normal colour.
		if (totalTime != 0 && time <= 3) {
			if (time > 0) {
				color = CoreColors.timer_warning;
			}else {
				color = CoreColors.timer_expired;
			}
		}else {
			color = CoreColors.timer_normal;
		}
		int finishedColor = CompatResources.getColor(getContext(), color);
		setFinishedStrokeColor(finishedColor);
	}
	
}
