package evnovik.app;

/**
 * Layout resources of the rummy and rim screens under constant names.
 */
public final class GameLayouts {
    public static final int rummy_game = R.layout.rummy_game;
    public static final int rim_game = R.layout.rim_game;
}
