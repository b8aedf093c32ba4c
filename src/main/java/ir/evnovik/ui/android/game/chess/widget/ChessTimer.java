/*
 * Chess clock face that counts down a stored millisecond budget and shows it as minutes and
 * seconds, coloured by state. setTime sets the budget, and start runs a CountDownTimer from
 * whatever remains. stop cancels the countdown but keeps the remainder, so a later start resumes
 * from there. Each tick, and the finish, writes back through the static helpers and redraws.
 */
package ir.evnovik.ui.android.game.chess.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Locale;

import evnovik.app.ChessColorIds;
import evnovik.app.ChessLayoutIds;
import evnovik.app.ChessViewIds;
import evnovik.app.Timer;

public class ChessTimer extends ConstraintLayout implements Timer {
    public TextView minutesText;
    public TextView secondsText;
    /**
     * Time left in milliseconds; kept between stop and start, and set to 0 when the countdown
     * finishes.
     */
    public int remainingMillis;
    public CountDownTimer countDownTimer;
    public boolean running;

    public ChessTimer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        inflate(context, ChessLayoutIds.chess_timer, this);

        minutesText = findViewById(ChessViewIds.timer_minutes);
        secondsText = findViewById(ChessViewIds.timer_seconds);
    }

    public final void updateDisplay() {
        // Example: 75500 ms shows minutes 01 and seconds 15; minutes are not capped, so 100
        // minutes shows as 100.
        minutesText.setText(String.format(Locale.ENGLISH, "%02d", remainingMillis / 60000));
        secondsText.setText(String.format(Locale.ENGLISH, "%02d", (remainingMillis / 1000) % 60));
        updateColor();
    }

    public final void updateColor() {
        int color;
        // The stopped state takes priority; while running, the low colour applies from 10000 ms
        // down, so exactly 10000 is already low.
        if (!running)
            color = getResources().getColor(ChessColorIds.timer_stopped);
        else if (remainingMillis > 10000)
            color = getResources().getColor(ChessColorIds.timer_running);
        else
            color = getResources().getColor(ChessColorIds.timer_low);

        minutesText.setTextColor(color);
        secondsText.setTextColor(color);
    }

    @Override
    public void setTime(int milliseconds) {
        remainingMillis = milliseconds;
        updateDisplay();
    }

    @Override
    public void start() {
        // A second start while running would create a second countdown, and a zero budget has
        // nothing to count, so both cases return early.
        if (running || remainingMillis == 0)
            return;
        running = true;
        // Ticks arrive about once a second, so remainingMillis is only as current as the last tick
        // when stop is called.
        countDownTimer = new CountDownTimer(remainingMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setRemaining(ChessTimer.this, (int) millisUntilFinished);
                refreshDisplay(ChessTimer.this);
            }

            @Override
            public void onFinish() {
                // Clears the flag and shows zero in the stopped colour.
                setRunning(ChessTimer.this, false);
                setRemaining(ChessTimer.this, 0);
                refreshDisplay(ChessTimer.this);
            }
        };
        countDownTimer.start();
    }

    @Override
    public void stop() {
        running = false;
        if (countDownTimer != null)
            countDownTimer.cancel();
        // Redraws so the digits switch to the stopped colour.
        updateDisplay();
    }

    /**
     * Lets the anonymous CountDownTimer write the outer fields; each of these setters returns the
     * value it was given.
     */
    public static boolean setRunning(ChessTimer chessTimer, boolean running) {
        chessTimer.running = running;
        return running;
    }

    public static int setRemaining(ChessTimer chessTimer, int value) {
        chessTimer.remainingMillis = value;
        return value;
    }

    public static void refreshDisplay(ChessTimer chessTimer) {
        chessTimer.updateDisplay();
    }
}
