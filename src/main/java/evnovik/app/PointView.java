package evnovik.app;

/**
 * Interface to a view containing point display
 */
public interface PointView {

    /**
     * Sets the point
     *
     * @param count the point
     */
    void setPoint(final int count);
}
