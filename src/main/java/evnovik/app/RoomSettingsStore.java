package evnovik.app;

import java.util.ArrayList;
import java.util.List;

/**
 * The room settings the user last saved for each game, offered again when he makes his next room
 * of that game; a game never set up gets its parameters' defaults.
 */
public class RoomSettingsStore {
    public final SettingsStore store;

    public RoomSettingsStore(SettingsStore store) {
        this.store = store;
    }

    /**
     * Gives one default per param, in the game's order; for example, params with defaults 3 and 0
     * give [3, 0].
     */
    public List<Integer> getDefaultParams(CommandSpec game) {
        List<Integer> values = new ArrayList<>();
        for (Param param : game.getParams()) values.add(param.defaultValue);
        return values;
    }

    /** Stored as "level,lock,chat,voice" and, after a "|", the parameter values. */
    public RoomSettings getRoomSettings(CommandSpec game) {
        RoomSettings settings = new RoomSettings();
        settings.setGame(game);
        settings.getParams().addAll(getDefaultParams(game));
        // The key is the game's label, so games that share a label share saved settings.
        String saved = store.getString("room_settings_" + game.getLabel(), null);
        if (saved == null) return settings;
        // The -1 limit keeps a trailing empty part, so "1,false,true,false|" still splits into two
        // parts.
        String[] parts = saved.split("\\|", -1);
        // The four flags are read by position: level, lock, chat, voice.
        String[] flags = parts[0].split(",");
        settings.setLevel(Integer.parseInt(flags[0]));
        settings.setLocked(Boolean.parseBoolean(flags[1]));
        settings.setChatEnabled(Boolean.parseBoolean(flags[2]));
        settings.getVoice().enabled = Boolean.parseBoolean(flags[3]);
        // An empty value list keeps every default; extra saved values beyond the game's current
        // params are ignored.
        if (parts.length > 1 && !parts[1].isEmpty()) {
            String[] values = parts[1].split(",");
            // only as many values as the game has parameters now
            for (int i = 0; i < values.length && i < settings.getParams().size(); i++) {
                settings.getParams().set(i, Integer.parseInt(values[i]));
            }
        }
        return settings;
    }

    /**
     * Writes the format that getRoomSettings reads. For example, level 3, unlocked, chat on, voice
     * off and params 2 and 5 give "3,false,true,false|2,5".
     */
    public void saveRoomSettings(RoomSettings settings) {
        List<String> values = new ArrayList<>();
        for (Integer value : settings.getParams()) values.add(String.valueOf(value));
        store.putString("room_settings_" + settings.getGame().getLabel(), settings.getLevel() + "," + settings.isLocked() + ","
                + settings.isChatEnabled() + "," + settings.getVoice().enabled + "|" + String.join(",", values));
    }
}
