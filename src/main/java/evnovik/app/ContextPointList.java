package evnovik.app;

import android.content.Context;

/**
 * The game catalog this client ships: the games whose spec the client holds, in the order the home
 * screen lists them.
 */
public class ContextPointList extends PointList {
    public final Context context;

    public ContextPointList(Context context) {
        this.context = context;
        games.add(new CheckersConfig());
        games.add(new GameConfig());
    }
}
