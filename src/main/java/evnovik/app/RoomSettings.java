package evnovik.app;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings of a room: its game, the minimum level to sit, lock, chat, voice (with the users
 * the host muted) and the game's own parameter values, in the order of the game's params.
 */
public class RoomSettings {
    /**
     * Null until setGame is called; RoomSettingsStore always sets it before it fills params.
     */
    public CommandSpec game;
    public int level;
    public boolean locked;
    /**
     * Chat starts on and voice starts from a fresh AudioConfig, so a game never saved gets these
     * values.
     */
    public boolean chatEnabled = true;
    public AudioConfig voice = new AudioConfig();
    /**
     * Holds one value per game param, by index; the store copies in saved values only up to this
     * length.
     */
    public List<Integer> params = new ArrayList<>();

    public CommandSpec getGame() {
        return game;
    }

    public void setGame(CommandSpec game) {
        this.game = game;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isChatEnabled() {
        return chatEnabled;
    }

    public void setChatEnabled(boolean chatEnabled) {
        this.chatEnabled = chatEnabled;
    }

    public AudioConfig getVoice() {
        return voice;
    }

    public List<Integer> getParams() {
        return params;
    }
}
