package evnovik.app;

/**
 * The editor of a game's room parameters in the room settings: a view that reads and sets one value
 * per parameter.
 */
public interface PositionTracker extends ValueSelector {
}
