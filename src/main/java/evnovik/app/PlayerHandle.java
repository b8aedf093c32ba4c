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

    void setMessageGravity(int gravity);

    PlayerEvents getTimer();

    ImageView getImageView();

    void setVoiceState(VoiceState state);

    VoiceState getVoiceState();

    void release();
}
