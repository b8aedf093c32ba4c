package evnovik.app;

import android.widget.ImageView;

/**
 * Per-player view handle; getTimer() supplies the timer that PictureGameFragment moves and
 * recolours.
 */
public interface PlayerHandle {

    void setFlag(PlayerFlag flag);

    void setName(String label);

    void setStatus(String status);

    /** Shows a room chat line the player wrote next to the player. */
    void showMessage(String message);

    void setMessageGravity(int gravity);

    PlayerEvents getTimer();

    ImageView getImageView();

    void setVoiceState(VoiceState state);

    VoiceState getVoiceState();

    void release();
}
