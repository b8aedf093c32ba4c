/*
 * Plays narration clips named inside a text template, and keeps an on/off switch in app
 * preferences, cached in memory after the first read. speak finds each {name} token, turns it into
 * a raw resource id and plays the whole sequence in one call. Playback, enable and speak all check
 * isEnabled first.
 */
package evnovik.app;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class NarrationPlayer {

    public Boolean enabledCache;
    public final Context context;
    public Player player;

    public NarrationPlayer(Context context) {
        this.context = context;
        this.player = new AudioPlayer();
    }

    public void speak(String text, Object... args) {
        if (isEnabled()) {
            // Tokens of the form {name%d} append an int argument and {name%b} appends 1 or 0. For
            // example, {night%d} with 3 resolves to night3. Only tokens containing % use an
            // argument, in order.
            Pattern pattern = Pattern.compile("\\{(.*?)\\}");
            Matcher matcher = pattern.matcher(text);
            List<Integer> soundResourceIds = new ArrayList<>();
            int i = 0;
            while (matcher.find()) {
                String resourceName = matcher.group(1);
                if (resourceName != null && resourceName.contains("%")) {
                    // A token ending in % has no parts[1], so it throws here.
                    String[] parts = resourceName.split("%");
                    String format = parts[1];
                    if (format.equals("d")) {
                        // args[i] must be a boxed Integer, and there must be one argument per %
                        // token or the index goes out of range.
                        resourceName = parts[0] + ((int) args[i]);
                    } else if (format.equals("b")) {
                        resourceName = parts[0] + ((boolean) args[i] ? 1 : 0);
                    }
                    i++;
                }
                // getIdentifier returns 0 for a name with no raw resource, and that 0 is still
                // added to the list.
                int resId = context.getResources().getIdentifier(resourceName, "raw", context.getPackageName());
                soundResourceIds.add(resId);
            }
            // Text with no tokens plays nothing.
            if (!soundResourceIds.isEmpty()) {
                int[] ids = new int[soundResourceIds.size()];
                for (int j = 0; j < soundResourceIds.size(); j++) {
                    ids[j] = soundResourceIds.get(j);
                }
                player.play(context, ids);
            }
        }
    }

    /**
     * A new player is made only when switching from disabled, because disable released the old
     * one.
     */
    public void enable() {
        if (!isEnabled()) {
            saveEnabled(true);
            player = new AudioPlayer();
        }
    }

    /**
     * Writes false and releases the player even if narration was already off.
     */
    public void disable() {
        saveEnabled(false);
        this.release();
    }

    public void playResource(int id) {
        if (isEnabled()) {
            player.play(context, id);
        }
    }

    public boolean isEnabled() {
        // The preference is read once. An unset preference counts as enabled.
        if (enabledCache == null) {
            enabledCache = AppPreferences.get(context).getBoolean("mafia_narration_enable", true);
        }
        return enabledCache;
    }

    public void release() {
        this.player.release();
    }

    /**
     * The cache is updated first, so isEnabled reflects the change at once while apply writes the
     * preference in the background.
     */
    public final void saveEnabled(boolean enabled) {
        enabledCache = enabled;
        AppPreferences.get(context).edit().putBoolean("mafia_narration_enable", enabled).apply();
    }
}
