package evnovik.app;

/**
 * String resource id used to format the rummy dead wood.
 */
public final class DeadWoodIds {
    public static final int DEAD_WOOD_FORMAT = R.string.rummy_dead_wood;
}
