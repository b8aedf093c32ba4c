/*
 * Counts a scene down in whole seconds and shows it as MM:SS in two text switchers that animate
 * between values. setTime cancels any running countdown, shows the start value at once and starts
 * a CountDownTimer whose ticks go back through updateDisplay with animation. A time of zero hides
 * the view instead. The minute switcher is only written when the minute value changes.
 */
package ir.evnovik.games.mafia.client.view.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import java.util.Locale;

import evnovik.app.AnimIds;
import evnovik.app.MafiaLayoutIds;
import evnovik.app.ViewIds;

public class SceneTimerView extends LinearLayout {
    public TextSwitcher minuteSwitcher;
    public TextSwitcher secondSwitcher;

    public CountDownTimer countDownTimer;

    /**
     * Minute last shown; -1 matches no real minute, so the first update always writes the minute
     * text.
     */
    public int lastMinute = -1;

    public SceneTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews() {
        inflate(getContext(), MafiaLayoutIds.scene_timer_view, this);
        setOrientation(HORIZONTAL);
        // Fixed left-to-right so the minutes stay left of the seconds even in right-to-left
        // locales.
        setLayoutDirection(LAYOUT_DIRECTION_LTR);
        minuteSwitcher = findViewById(ViewIds.minute_switcher);
        minuteSwitcher.setInAnimation(getContext(), AnimIds.text_in);
        minuteSwitcher.setOutAnimation(getContext(), AnimIds.text_out);
        secondSwitcher = findViewById(ViewIds.second_switcher);
        secondSwitcher.setInAnimation(getContext(), AnimIds.text_in);
        secondSwitcher.setOutAnimation(getContext(), AnimIds.text_out);
        setTime(0);
    }

    public final void updateDisplay(int time, boolean animate) {
        int minutes = time / 60;
        int seconds = time % 60;
        // Example: 125 seconds gives minutes 2 and seconds 5, shown as 02 and 05; the minute
        // switcher only animates when 2 differs from the last minute shown.
        if (lastMinute != minutes) {
            setSwitcherText(minuteSwitcher, String.format(Locale.US, "%02d", minutes), animate);
            lastMinute = minutes;
        }
        setSwitcherText(secondSwitcher, String.format(Locale.US, "%02d", seconds), animate);
    }

    public void setTime(int seconds) {
        if (countDownTimer != null)
            countDownTimer.cancel();
        // Shown without animation so the new start value appears at once.
        updateDisplay(seconds, false);
        if (seconds == 0) {
            setVisibility(INVISIBLE);
            return;
        }
        setVisibility(VISIBLE);
        countDownTimer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Flooring to whole seconds: 59400 ms left shows 59, so the first tick of a
                // 60-second countdown already shows 00:59.
                int fewSeconds = (int) Math.floor(millisUntilFinished / 1000.0);
                updateTimerDisplay(SceneTimerView.this, fewSeconds);
            }

            @Override
            public void onFinish() {
                // The view hides when the countdown ends, without drawing a final 00:00.
                setVisibility(INVISIBLE);
            }
        };
        countDownTimer.start();
    }

    public final void setSwitcherText(TextSwitcher switcher, String text, boolean animate) {
        // setText runs the in and out animations; setCurrentText swaps the text without them.
        if (animate)
            switcher.setText(text);
        else
            switcher.setCurrentText(text);
    }

    private void setCurrentTime(int seconds) {
        updateDisplay(seconds, true);
    }

    public static void updateTimerDisplay(SceneTimerView timerView, int seconds) {
        timerView.setCurrentTime(seconds);
    }
}
