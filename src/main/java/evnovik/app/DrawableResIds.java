package evnovik.app;

public final class DrawableResIds {
    public static final int resId = 2130903040;
}
