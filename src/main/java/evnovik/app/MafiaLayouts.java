package evnovik.app;

public final class MafiaLayouts {
    /**
     * Layout of the whole mafia game screen.
     */
    public static final int gameScreen = R.layout.mafia_game;
}
