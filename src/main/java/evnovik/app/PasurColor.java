package evnovik.app;

public final class PasurColor {
    /**
     * A colour resource id, resolved through the resources.
     */
    public static final int text = R.color.pasur_text;
}
