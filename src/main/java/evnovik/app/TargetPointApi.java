package evnovik.app;

/**
 * The simorq hakem's bid, shown while the set is played.
 */
public interface TargetPointApi {
    void hide();

    void show();

    /**
     * The hakem's bid in points, which show displays.
     */
    void setPoint(int point);
}
