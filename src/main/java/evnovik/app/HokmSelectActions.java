package evnovik.app;

/**
 * The haftkhan hakem's trump panel: the four suits, the three other modes and pass.
 */
public interface HokmSelectActions {
    void setHokmPanelVisible(boolean visible);

    /**
     * The listener receives the chosen suit or mode as a byte.
     */
    void setOnHokmSelectListener(ByteConsumer listener);

    void hide();

    void show();
}
