package evnovik.app;

public final class Drawables {
    public static final int cardBack = R.drawable.card_back;
}
