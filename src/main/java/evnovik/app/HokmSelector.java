package evnovik.app;

/**
 * The hakem's hokm picker: the four suits, and the other modes when they are allowed.
 */
public interface HokmSelector {
    void show();

    void hide();

    void setHokmAllowed(boolean hokmAllowed);

    void setSuitAllowed(boolean suitAllowed);

    /**
     * The listener receives the chosen hokm as a byte.
     */
    void setOnHokmSelectListener(ByteConsumer listener);
}
