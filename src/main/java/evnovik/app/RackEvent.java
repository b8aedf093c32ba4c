package evnovik.app;

/**
 * A tile-rack action was applied: a pick, the picks put back, or the racks after a turn.
 */
public class RackEvent {
}
