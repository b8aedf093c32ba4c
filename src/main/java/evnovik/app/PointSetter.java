/*
 * Callback that receives a single int point value.
 */
package evnovik.app;

public interface PointSetter {
    void setPoint(int p);
}
