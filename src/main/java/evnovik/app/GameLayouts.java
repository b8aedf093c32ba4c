package evnovik.app;

public final class GameLayouts {
    public static final int rummy_game = R.layout.rummy_game;
}
