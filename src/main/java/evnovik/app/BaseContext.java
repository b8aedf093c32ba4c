package evnovik.app;

import android.content.Context;

import java.util.ArrayList;

/**
 * Base of the game modules: a game's spec (its label, seats, features and room parameters) and what
 * the room makes of it: the game's controller over the room (createController), its screen on the
 * room's game page (createFragment), its theme and the editor of its room parameters. The game page
 * asks the module for the screen (createController(Context)), the room's game session for the
 * controller (createState).
 */
@SuppressWarnings("rawtypes")
public abstract class BaseContext<State extends GameData, Logic extends GameLogic> implements GameFactory<State, Logic> {
    public final CommandSpec config;
    public final Context context;

    public BaseContext(CommandSpec config, Context context) {
        this.config = config;
        this.context = context;
    }

    /** The game's controller for a room, over its seats, the screens' events and the server. */
    public abstract AbstractGameController<State> createController(RoomContext room, RoomScheduler scheduler, DataSink sink);

    /** The game's screen on the room's game page. */
    public abstract BaseFragment<Logic> createFragment(Context context);

    /** The game's theme; none takes the one the game's resources give. */
    public GameTheme createTheme() {
        return null;
    }

    /** The editor of the game's room parameters; a game with parameters gives one. */
    @Override
    public ValueSelector createRenderer(Context context) {
        return null;
    }

    /** The game's rules are taught on the help page. */
    public Tutorial getTutorial() {
        return new Tutorial("help");
    }

    /**
     * There are two methods named createController. This one, taking a Context, builds the game's
     * screen; the abstract one builds the room controller.
     */
    @Override
    public ContentHost createController(Context context) {
        return createFragment(context);
    }

    @Override
    public GameTheme createSettings() {
        return createTheme();
    }

    /**
     * The room's session asks for a state callback and gets the game's controller.
     */
    @Override
    public ResultCallback<State> createState(RoomContext room, RoomScheduler scheduler, DataSink sink) {
        return createController(room, scheduler, sink);
    }

    /**
     * The spec's values are handed through unchanged.
     */
    @Override
    public boolean accepts(String name) {
        return config.accepts(name);
    }

    @Override
    public int getIndex() {
        return config.getIndex();
    }

    @Override
    public String getLabel() {
        return config.getLabel();
    }

    @Override
    public ArrayList<Param> getParams() {
        return config.getParams();
    }

    @Override
    public boolean isOptional() {
        return config.isOptional();
    }

    @Override
    public int getKind() {
        return config.getKind();
    }

    /** One game per label. */
    @Override
    public boolean equals(Object o) {
        // A module equals any CommandSpec with the same label, including the spec it wraps.
        return o instanceof CommandSpec && ((CommandSpec) o).getLabel().equals(getLabel());
    }

    @Override
    public int hashCode() {
        // Hashes the label alone, in step with equals.
        return getLabel().hashCode();
    }
}
