package evnovik.app;

public final class DrawableIds {
    public static final int cardFront = R.drawable.othello_disc_dark;
    public static final int cardBack = R.drawable.othello_disc_light;
}
