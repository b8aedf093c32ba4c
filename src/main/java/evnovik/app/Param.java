package evnovik.app;

/**
 * One setting of a game's room, such as its board size: a name, its range and its default value.
 */
public class Param {
    public final String name;
    public final int min;
    public final int max;
    public final int defaultValue;

    /**
     * Nothing here checks that min <= defaultValue <= max. Callers keep that order.
     */
    public Param(String name, int min, int max, int defaultValue) {
        this.name = name;
        this.min = min;
        this.max = max;
        this.defaultValue = defaultValue;
    }
}
