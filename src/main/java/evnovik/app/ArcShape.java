/*
 * Builds one corner of a shape on a PathBuilder, from an angle in degrees and a radius.
 */
package evnovik.app;

public class ArcShape extends CornerShape {

    public float size = -1f;

    @Override
    public void addArc(PathBuilder path, float startX, float startY, float rx) {
        path.reset(0, rx * startY, 180, 180 - startX);
        // sin(90° − startX) equals cos(startX), so these give the point at radius rx·startY and
        // angle startX.
        float centreX = (float) (Math.sin(Math.toRadians(startX)) * rx * startY);
        float centreY = (float) (Math.sin(Math.toRadians(90 - startX)) * rx * startY);
        path.lineTo(centreX, centreY);
    }
}
