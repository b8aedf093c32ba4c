/*
 * A callback that receives the new width and height after a resize.
 */
package evnovik.app;

public interface SizeChangeListener {
    void onSizeChanged(int newWidth, int newHeight);
}
