package evnovik.app;

import android.app.Activity;
import android.view.MenuItem;

/**
 * The room's settings as its menu shows them: locked or open, the level to sit, and the game's
 * parameters.
 */
public class RoomMenu {
    public final Activity activity;
    public final MenuItem lockItem, levelItem, paramsItem;

    public RoomMenu(Activity activity, MenuItem lockItem, MenuItem levelItem, MenuItem paramsItem) {
        this.activity = activity;
        this.lockItem = lockItem;
        this.levelItem = levelItem;
        this.paramsItem = paramsItem;
    }

    public void bind(RoomSettings settings) {
        // Without settings the menu keeps what it already shows.
        if (settings == null) return;
        lockItem.setIcon(settings.isLocked() ? R.drawable.lock_close : R.drawable.lock_open);
        lockItem.setTitle(settings.isLocked() ? R.string.room_is_locked : R.string.room_is_open);
        // Level 0 shows as "-", as in the lobby row.
        levelItem.setTitle(String.format(activity.getString(R.string.level_is_n),
                settings.getLevel() == 0 ? "-" : String.valueOf(settings.getLevel())));
        // Without a game there are no parameters to write, and the text stays empty.
        String params = settings.getGame() == null ? "" : AppHelper.getGameTheme(activity, settings.getGame()).formatParams(settings.getParams());
        paramsItem.setTitle(params);
        // An empty text hides the parameters item.
        paramsItem.setVisible(!params.isEmpty());
    }
}
