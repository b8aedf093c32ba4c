package evnovik.app;

import android.content.Context;

import java.util.ArrayList;

/**
 * Base of the game modules: a game's spec (its label, seats, features and room parameters) and what
 * the room makes of it: the editor of its room parameters, its controller, its screen and its theme.
 */
@SuppressWarnings("rawtypes")
public abstract class BaseContext implements GameFactory {
    public final CommandSpec spec;
    public final Context context;

    public BaseContext(CommandSpec spec, Context context) {
        this.spec = spec;
        this.context = context;
    }

    /** The editor of the game's room parameters. */
    public abstract ValueSelector createValueSelector(Context activity);

    /** The game's controller for a room. */
    public abstract ResultCallback createResultCallback(RoomContext room, RoomScheduler scheduler, DataSink sink);

    /** The game's screen on the room's game page. */
    public abstract ContentHost createContentHost(Context activity);

    public abstract GameTheme getGameTheme();

    /** The game's rules are taught on the help page. */
    public Tutorial getTutorial() {
        return new Tutorial("help");
    }

    @Override
    public ValueSelector createRenderer(Context context) {
        return createValueSelector(context);
    }

    @Override
    public ContentHost createController(Context context) {
        return createContentHost(context);
    }

    @Override
    public GameTheme createSettings() {
        return getGameTheme();
    }

    @Override
    public ResultCallback createState(RoomContext room, RoomScheduler scheduler, DataSink sink) {
        return createResultCallback(room, scheduler, sink);
    }

    @Override
    public boolean accepts(String name) {
        return spec.accepts(name);
    }

    @Override
    public int getIndex() {
        return spec.getIndex();
    }

    @Override
    public String getLabel() {
        return spec.getLabel();
    }

    @Override
    public ArrayList<Param> getParams() {
        return spec.getParams();
    }

    @Override
    public boolean isOptional() {
        return spec.isOptional();
    }

    @Override
    public int getKind() {
        return spec.getKind();
    }

    /** One game per label. */
    @Override
    public boolean equals(Object o) {
        return o instanceof CommandSpec && ((CommandSpec) o).getLabel().equals(getLabel());
    }

    @Override
    public int hashCode() {
        return getLabel().hashCode();
    }
}
