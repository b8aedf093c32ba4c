/*
 * Drives a push-to-talk microphone icon for a game room. The icon shows only when the controller
 * is not disabled, room voice is enabled, the self player's id is not in the voice items list and
 * the self player can speak. Chair and room-settings events re-run that check. Pressing the icon
 * runs ban, VIP and permission checks before it starts talking through micGate; releasing or
 * cancelling stops talking and restores the idle look. The optional listener hears each change in
 * visibility.
 */
package evnovik.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import org.greenrobot.eventbus.Subscribe;

public class MicController implements View.OnTouchListener {
    /**
     * Stays null until the first refresh, so that first refresh always applies the views and
     * notifies the listener.
     */
    public Boolean visible = null;
    /**
     * When true, the icon stays hidden whatever the room settings say.
     */
    public boolean disabled;
    public final ImageView micIcon;
    public final ImageView micCircle;
    public final Context context;
    public final GameSessionApi room;
    public final RoomVoiceManager micGate;
    public StateListener listener;

    @SuppressLint("ClickableViewAccessibility")
    public MicController(View view, GameSessionApi room, RoomVoiceManager micGate) {
        this.context = view.getContext();
        this.room = room;
        this.micGate = micGate;

        this.micIcon = (ImageView) view.findViewById(R.id.mic_icon);
        this.micCircle = (ImageView) view.findViewById(R.id.mic_circle);

        // Orange is the idle tint; onTouch changes it to colorPrimary while the user talks and
        // back to orange afterwards.
        this.micIcon.setColorFilter(ContextCompat.getColor(context, R.color.evnovik_orange), PorterDuff.Mode.SRC_ATOP);
        this.micIcon.setOnTouchListener(this);

        // The visibility is set here while listener is still null, so a listener added later does
        // not hear this first state.
        this.refreshVisibility();
    }

    public ImageView getMicIcon() {
        return this.micIcon;
    }

    public boolean shouldShowMic() {
        if (this.disabled) {
            return false;
        }

        AudioConfig audioConfigData = this.room.getRoomSettings().getVoice();
        // Hidden when voice is off or when the self id appears in the voice items list.
        if (!audioConfigData.enabled || audioConfigData.items.contains(this.room.getSelf().getId())) {
            return false;
        }

        return this.room.getSelf().canSpeak();
    }

    public void refreshVisibility() {
        boolean newIconVisibility = this.shouldShowMic();
        // Acts only when the visibility changes, so repeated events neither call stopTalking again
        // nor notify the listener again.
        if (this.visible == null || newIconVisibility != this.visible) {
            this.visible = newIconVisibility;

            if (this.visible) {
                this.micIcon.setVisibility(View.VISIBLE);
                // The circle becomes INVISIBLE rather than VISIBLE: it keeps its layout space but
                // stays unseen until talking starts.
                if (this.micCircle.getVisibility() == View.GONE) {
                    this.micCircle.setVisibility(View.INVISIBLE);
                }
            } else {
                this.micCircle.clearAnimation();
                this.micIcon.setVisibility(View.GONE);
                this.micCircle.setVisibility(View.GONE);
                // Hiding the icon also ends any talk in progress.
                this.micGate.stopTalking();
            }

            if (this.listener != null) {
                this.listener.onVisibilityChanged(this.visible);
            }
        }
    }

    public void setDisabled(boolean v) {
        this.disabled = v;
        this.refreshVisibility();
    }

    public void setStateListener(StateListener listener) {
        this.listener = listener;
    }

    /**
     * Chair changes can alter whether the self player can speak, so visibility is checked again.
     */
    @Subscribe
    public void onPregameChairUpdate(ChairUpdateEvent e) {
        this.refreshVisibility();
    }

    /**
     * A settings update can toggle voice or change the items list, so visibility is checked again.
     */
    @Subscribe
    public void onRoomSettings(RoomSettingsEvent e) {
        this.refreshVisibility();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Every path returns false, which leaves the event to the view's own handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (this.room.isVoiceBanned()) {
                // A permanent ban shows a fixed message; a timed ban formats its end through
                // BanFormatter into the ban text.
                String msg = this.room.isVoiceBanPermanent() ? this.context.getString(R.string.voice_permanent_ban_message) : String.format(this.context.getString(R.string.voice_ban_text), BanFormatter.format(this.room.getVoiceBanEnd(), true));
                (new AlertDialog.Builder(this.context)
                        .title(R.string.error)
                        .content(msg)
                        .positiveText(R.string.dialog_ok)
                ).build().show();
                return false;
            }

            // Checked only after the ban check, so a banned user sees the ban message and not the
            // VIP message.
            if (AppHelper.get(this.context).getAccount().needsVipForVoice()) {
                (new AlertDialog.Builder(this.context)
                        .title(R.string.error)
                        .content(R.string.voice_vip_needed)
                        .positiveText(R.string.dialog_ok)
                ).build().show();
                return false;
            }
            // If requestPermission returns false, nothing changes and the method falls through to
            // return false.
            if (this.micGate.getPreferences().requestPermission((Activity) this.context)) {
                // The circle, colour and pulse change only when startTalking reports success.
                if (this.micGate.startTalking()) {
                    this.micCircle.setVisibility(View.VISIBLE);
                    this.micIcon.setColorFilter(ContextCompat.getColor(this.context, R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);

                    Animation pulseAnimation = AnimationUtils.loadAnimation(this.context, R.anim.mic_pulse);
                    this.micCircle.startAnimation(pulseAnimation);
                }

                return false;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // The idle look comes back only when stopTalking reports that talking actually
            // stopped.
            if (this.micGate.stopTalking()) {
                this.micCircle.clearAnimation();
                this.micCircle.setVisibility(View.INVISIBLE);
                this.micIcon.setColorFilter(ContextCompat.getColor(this.context, R.color.evnovik_orange), PorterDuff.Mode.SRC_ATOP);
            }
        }

        return false;
    }

    /**
     * Callback for visibility changes that refreshVisibility applies.
     */
    public interface StateListener {
        void onVisibilityChanged(boolean visible);
    }
}
