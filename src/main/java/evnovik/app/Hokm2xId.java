package evnovik.app;

public final class Hokm2xId {
    public static final int confirmButton = R.id.confirmButton;
}
