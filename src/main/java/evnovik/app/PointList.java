package evnovik.app;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A catalog of games, in the order the home screen lists them.
 */
public class PointList implements Iterable<CommandSpec> {
    public final List<CommandSpec> games = new ArrayList<>();

    public CommandSpec get(int index) {
        return games.get(index);
    }

    /**
     * Returns the first game whose label equals the one given, or null; labels are compared
     * exactly.
     */
    public CommandSpec find(String label) {
        for (CommandSpec game : games) {
            if (game.getLabel().equals(label)) return game;
        }
        return null;
    }

    /**
     * Ids are looked up as labels.
     */
    public CommandSpec findById(String label) {
        return find(label);
    }

    public int size() {
        return games.size();
    }

    @Override
    public Iterator<CommandSpec> iterator() {
        return games.iterator();
    }
}
