/*
 * Callback that receives a rectangle's four edges when its bounds change.
 */
package evnovik.app;

public interface BoundsListener {
    public void onBoundsChanged(float left, float top, float right, float bottom);
}
