package evnovik.app;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * This class controls the progress bar for a specific player.
 */
public class ProgressBarController implements PlayerEvents {

    /**
     * Drives the ring's countdown and colors it by the time left.
     */
    public final ProgressRing customProgressBar;
    public ValueAnimator valueAnimator;
    public int maximum;
    public int color;
    public boolean useMaximum;

    /**
     * Creates a new instance of {@link ProgressBarController}.
     *
     * @param customProgressBar The progress bar to be displayed for this player.
     */
    public ProgressBarController(ProgressRing customProgressBar) {
        this.customProgressBar = customProgressBar;
        initColors();
    }

    /**
     * Sets a listener to this bar that triggers when its value changes.
     *
     * @param changeListener The listener to trigger when the progress bar value changes.
     */
    @Override
    public void addListener(PlayerEvents.Listener changeListener) {
        customProgressBar.setOnProgressChangeListener(progress -> {
            // The ring reports a fraction, scaled here to a whole percent, so 0.42 becomes 42.
            changeListener.notifyProgress((int) (progress * 100f));
            return UnitValue.INSTANCE;
        });
    }

    /**
     * Animates the bar down to zero, with a full bar equal to the maximum
     * given by {@link ProgressBarController#moveTo(int)}.
     *
     * @param total The full time in seconds; 0 stops the bar.
     * @param start The time already expired. Use 0 for no offset.
     */
    @Override
    public void setTime(int total, int start) {
        // Without a set maximum, or with a maximum of 0, the total becomes the full bar.
        if (!useMaximum || maximum == 0) maximum = total;
        if (total == 0) stop();
        else {
            // Starts at the share of time left: total 30, start 10 and maximum 60 give 100 * 20 /
            // 60 = 33 percent.
            if (valueAnimator != null) valueAnimator.cancel();
            valueAnimator = ValueAnimator.ofInt(100 * (total - start) / maximum, 0);
            valueAnimator.addUpdateListener(animation -> {
                customProgressBar.setProgress((int) animation.getAnimatedValue());
                updateColor();
            });
            // Runs one second per remaining second, so the bar reaches 0 when the time runs out.
            valueAnimator.setDuration((total - start) * 1000L);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.start();
        }
    }

    /**
     * Sets the maximum value of the progress bar.
     *
     * @param value The maximum value of the progress bar.
     */
    @Override
    public void moveTo(int value) {
        // Once set, the maximum persists across countdowns and stop no longer clears the bar.
        useMaximum = true;
        maximum = value;
    }

    /**
     * Hides the progress bar.
     */
    public void hide() {
        customProgressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Sets the background color and updates the progress bar color.
     */
    public final void initColors() {
        customProgressBar.setSaveEnabled(false);
        customProgressBar.setBackgroundProgressBarColor(ColorUtils.getColor(customProgressBar.getContext(), ColorIds.progressBackground));
        updateColor();
    }

    /**
     * Updates the color of the progress bar based on the remaining amount.
     */
    public final void updateColor() {
        // A fixed color set through setColor overrides the time-based colors.
        if (color != 0) customProgressBar.setProgressBarColor(color);
        else {
            // Converts percent back to seconds: 33 percent of 60 gives 19 seconds.
            int progress = (int) (customProgressBar.getProgress() * maximum / 100);
            int colorId = ColorIds.progressNormal;
            // Three seconds or less shows the low color, and 0 shows the empty color; a maximum of
            // 0 always shows normal.
            if (maximum != 0 && progress <= 3) {
                if (progress > 0) colorId = ColorIds.progressLow;
                else colorId = ColorIds.progressEmpty;
            }
            customProgressBar.setProgressBarColor(ColorUtils.getColor(customProgressBar.getContext(), colorId));
        }
    }

    /**
     * Set the background color of the progress bar.
     *
     * @param color The background color.
     */
    public void setBackgroundColor(int color) {
        customProgressBar.setBackgroundProgressBarColor(color);
    }

    /**
     * Sets a fixed progress color.
     *
     * @param color The progress color.
     */
    @Override
    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Stops the animation and resets the progress unless a maximum was set.
     */
    @Override
    public void stop() {
        // Cancelling stops the update listener, so the ring keeps its last value unless reset
        // below.
        if (valueAnimator != null) valueAnimator.cancel();
        if (!useMaximum) customProgressBar.setProgress(0);
        updateColor();
    }
}
