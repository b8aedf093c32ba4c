/*
 * Creates a game's renderer and controller from a Context, plus a settings object.
 */
package evnovik.app;

import android.content.Context;

public interface GameFactory<State extends GameData, Game extends GameLogic> extends GameCallbacks<State>, CommandSpec {
    ValueSelector createRenderer(Context context);

    ContentHost createController(Context context);

    GameTheme createSettings();
}
