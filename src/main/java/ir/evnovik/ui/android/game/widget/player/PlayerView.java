package ir.evnovik.ui.android.game.widget.player;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import evnovik.app.PlayerEvents;
import evnovik.app.PlayerFlag;
import evnovik.app.PlayerHandle;
import evnovik.app.ProgressBarController;
import evnovik.app.ProgressRing;
import evnovik.app.R;
import evnovik.app.VoiceState;

/**
 * A player's place on a game screen ("player0", "player1", …): the avatar inside the ring of the
 * turn timer, a flag while the player votes to abort or is disconnected, the voice state, the name,
 * a status line and, for a while, the room chat line the player wrote.
 */
public class PlayerView extends LinearLayout implements PlayerHandle {
    /**
     * How long a chat line stays shown after the latest showMessage.
     */
    public static final long MESSAGE_MILLIS = 4000;

    public final ProgressRing ring;
    public final ProgressBarController timer;
    public final ImageView avatar;
    public final ImageView flag;
    public final ImageView voice;
    public final TextView name;
    public final TextView status;
    public final TextView message;
    public VoiceState voiceState = VoiceState.None;
    public final Runnable hideMessage;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        FrameLayout face = new FrameLayout(context);
        ring = new ProgressRing(context);
        // A 48dp ring with the 38dp avatar centred on it leaves a 5dp band on each side for the
        // timer.
        face.addView(ring, new FrameLayout.LayoutParams(dp(48), dp(48)));
        avatar = new ImageView(context);
        avatar.setImageResource(R.drawable.default_avatar);
        face.addView(avatar, new FrameLayout.LayoutParams(dp(38), dp(38), Gravity.CENTER));
        flag = new ImageView(context);
        flag.setImageResource(R.drawable.flag);
        flag.setVisibility(GONE);
        // The flag at the top end and the voice icon at the bottom start, 16dp each, cover the
        // avatar's corners.
        face.addView(flag, new FrameLayout.LayoutParams(dp(16), dp(16), Gravity.TOP | Gravity.END));
        voice = new ImageView(context);
        voice.setVisibility(GONE);
        face.addView(voice, new FrameLayout.LayoutParams(dp(16), dp(16), Gravity.BOTTOM | Gravity.START));
        addView(face, new LayoutParams(dp(48), dp(48)));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        name = text(context, texts);
        status = text(context, texts);
        // Creation order is screen order: name, status, then the chat line.
        message = text(context, texts);
        message.setBackgroundColor(Color.WHITE);
        message.setTextColor(Color.BLACK);
        addView(texts, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        timer = new ProgressBarController(ring);
        // Kept as one Runnable so removeCallbacks can find and cancel the pending hide.
        hideMessage = () -> message.setVisibility(GONE);
    }

    final TextView text(Context context, LinearLayout parent) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setPadding(dp(6), 0, dp(6), 0);
        // Every line starts hidden; show() reveals one only when it has text.
        view.setVisibility(GONE);
        parent.addView(view);
        return view;
    }

    final int dp(int value) {
        // Truncates: at density 1.5, dp(38) is 57 px and dp(6) is 9.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    @Override
    public void setFlag(PlayerFlag playerFlag) {
        flag.setVisibility(playerFlag == PlayerFlag.None ? GONE : VISIBLE);
        // a player voting to abort shows the flag as it is, a disconnected one greyed
        if (playerFlag == PlayerFlag.Disconnected) flag.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
        else flag.clearColorFilter();
    }

    @Override
    public void setName(String label) {
        show(name, label);
    }

    @Override
    public void setStatus(String text) {
        show(status, text);
    }

    final void show(TextView view, String text) {
        view.setText(text);
        // Null or empty hides the line, so it takes no room in the layout.
        view.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    @Override
    public void showMessage(String text) {
        show(message, text);
        // A new message restarts the timer: the line stays 4 s after the latest one, not the
        // first.
        removeCallbacks(hideMessage);
        postDelayed(hideMessage, MESSAGE_MILLIS);
    }

    @Override
    public void setMessageGravity(int gravity) {
        message.setGravity(gravity);
    }

    @Override
    public PlayerEvents getTimer() {
        return timer;
    }

    @Override
    public ImageView getImageView() {
        return avatar;
    }

    @Override
    public void setVoiceState(VoiceState state) {
        voiceState = state;
        if (state == VoiceState.None) {
            voice.setVisibility(GONE);
            return;
        }
        voice.setVisibility(VISIBLE);
        // Mute and LocalMute share the muted microphone.
        if (state == VoiceState.Talking) voice.setImageResource(R.drawable.microphone_24dp);
        else if (state == VoiceState.Deaf) voice.setImageResource(R.drawable.hear_off_24dp);
        else voice.setImageResource(R.drawable.microphone_off_24dp);
    }

    @Override
    public VoiceState getVoiceState() {
        return voiceState;
    }

    @Override
    public void release() {
        // Stops the ring's timer and drops a pending hide, so nothing runs on this view after
        // release.
        timer.stop();
        removeCallbacks(hideMessage);
    }
}
