package evnovik.app;

/**
 * Shows the hokm (5 none).
 */
public interface HokmView {
    /**
     * Takes the same values as HokmState.getHokm, the modes 7 to 10 included.
     */
    void setHokm(int hokm);
}
