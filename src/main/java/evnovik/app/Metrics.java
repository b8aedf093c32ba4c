/*
 * An immutable holder of a size and separate horizontal and vertical scale factors.
 */
package evnovik.app;

public class Metrics {

    public final int size;

    public final float scaleY;

    public final float scaleX;

    public Metrics(int size, float scaleX, float scaleY) {
        this.size = size;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

}
