package evnovik.app;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * A utility class to help with building Paths based on a {@link ShapeModel}.
 */
public class ShapePathBuilder {

    /**
     * Holding the instance in a nested class defers creating it until getInstance is first called.
     * The shared instance reuses its scratch fields, so one build must finish before another
     * starts on it.
     */
    public static class Holder {
        public static final ShapePathBuilder INSTANCE = new ShapePathBuilder();
    }

    public static ShapePathBuilder getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Scratch state reused by every build. Each call overwrites what the previous call left, so
     * nothing here outlives one getPathWithListener call.
     */
    public final ShapeOutline[] cornerTreatments;
    public final Matrix[] cornerTransforms;
    public final Matrix[] edgeTransforms;
    public final PointF tempPoint;
    public final Path edgeTreatmentPath;
    public final Path clipPath;
    public final ShapeOutline edgeShape;
    public final float[] tempPoints;
    public final float[] tempPoints2;
    public final Path cornerPath;
    public final Path intersectPath;
    public boolean clipEnabled;

    /**
     * A listener (callback) interface that allows you to receive notifications when paths within a
     * {@link ShapeModel} are built.
     * <p>
     * It can be useful if you need to know where each edge starts and end.
     * <p>
     * If you aren't interested in per path events, you can just use {@link #getPath(ShapeModel,
     * float, RectF, Path)}.
     */
    public interface PathListener {
        /**
         * Called when a corner path of a {@link ShapeModel} has been added to the
         * {@link Path}.
         *
         * @param cornerShape     The built corner shape.
         * @param cornerTransform The Matrix that was used to transform the corner shape into its view.
         * @param index           The index of the corner shape.
         */
        void onCornerPathAdded(ShapeOutline cornerShape, Matrix cornerTransform, int index);

        /**
         * Called when an edge path of a {@link ShapeModel} has been added to the
         * {@link Path}.
         *
         * @param edgeShape The built edge shape.
         * @param matrix    The Matrix that was used to transform the edge shape into its view.
         * @param index     The index of the edge shape.
         */
        void onEdgePathAdded(ShapeOutline edgeShape, Matrix matrix, int index);
    }

    public ShapePathBuilder() {
        cornerTreatments = new ShapeOutline[4];
        cornerTransforms = new Matrix[4];
        edgeTransforms = new Matrix[4];
        tempPoint = new PointF();
        edgeTreatmentPath = new Path();
        clipPath = new Path();
        edgeShape = new ShapeOutline();
        tempPoints = new float[2];
        tempPoints2 = new float[2];
        cornerPath = new Path();
        intersectPath = new Path();
        clipEnabled = true;
        for (int i = 0; i < 4; ++i) {
            cornerTreatments[i] = new ShapeOutline();
            cornerTransforms[i] = new Matrix();
            edgeTransforms[i] = new Matrix();
        }
    }

    /**
     * Same as getPathWithListener with no listener.
     */
    public void getPath(ShapeModel shapeAppearance, float interpolation,
                        RectF bounds, Path path) {
        getPathWithListener(shapeAppearance, interpolation, bounds, null, path);
    }

    public void getPathWithListener(ShapeModel shapeAppearance, float interpolation,
                                    RectF bounds, PathListener listener,
                                    Path path) {
        // Both output paths are cleared first. clipPath is reset to the bounds rectangle, which
        // appendEdgePath cuts clipped edge shapes against.
        path.rewind();
        edgeTreatmentPath.rewind();
        clipPath.rewind();
        clipPath.addRect(bounds, Path.Direction.CW);

        ShapeBuildState state = new ShapeBuildState(shapeAppearance, interpolation, bounds,
                listener, path);

        // Every corner transform must exist before any edge is appended, because appendEdgePath
        // reads the start of the next corner, and index 3 reads corner 0. Within one pass, the
        // edge transform needs the corner transform of the same index, so that call comes second.
        for (int index = 0; index < 4; index++) {
            calculateCornerTransform(state, index);
            calculateEdgeTransform(index);
        }

        // Corner 0 opens the contour with moveTo. Every later corner joins the previous edge with
        // lineTo.
        for (int index = 0; index < 4; index++) {
            appendCornerPath(state, index);
            appendEdgePath(state, index);
        }

        path.close();
        edgeTreatmentPath.close();

        // Only add the edge path if it contains any points.
        if (!edgeTreatmentPath.isEmpty()) {
            // Edges that were drawn separately are merged back by union, so they show up in the
            // final outline.
            path.op(edgeTreatmentPath, Path.Op.UNION);
        }
    }

    /**
     * Sets {@code point} to the corner of {@code bounds} at which the given index starts.
     */
    public final void getEdgePoint(int index, RectF bounds, PointF point) {
        // Indices run clockwise from top-right: 0 top-right, 1 bottom-right, 2 bottom-left, 3
        // top-left. Any other index falls back to top-right.
        switch (index) {
            case 1:
                point.set(bounds.right, bounds.bottom);
                break;
            case 2:
                point.set(bounds.left, bounds.bottom);
                break;
            case 3:
                point.set(bounds.left, bounds.top);
                break;
            default:
                point.set(bounds.right, bounds.top);
                break;
        }
    }

    /**
     * Returns the rotation angle in degrees used for the given index.
     */
    public final float getEdgeAngle(int index) {
        // Evaluates as ((index + 1) % 4) * 90, giving 0 → 90, 1 → 180, 2 → 270 and 3 → 0 degrees.
        return (index + 1) % 4 * 90;
    }

    /**
     * Uses the same clockwise corner order as getEdgePoint.
     */
    public final RectMeasurer getCornerSize(int index, ShapeModel shapeAppearance) {
        switch (index) {
            case 1:
                return shapeAppearance.getBottomRightCornerSize();
            case 2:
                return shapeAppearance.getBottomLeftCornerSize();
            case 3:
                return shapeAppearance.getTopLeftCornerSize();
            default:
                return shapeAppearance.getTopRightCornerSize();
        }
    }

    public final CornerStyle getEdgeSize(int index, ShapeModel shapeAppearance) {
        switch (index) {
            case 1:
                return shapeAppearance.getBottomRightCorner();
            case 2:
                return shapeAppearance.getBottomLeftCorner();
            case 3:
                return shapeAppearance.getTopLeftCorner();
            default:
                return shapeAppearance.getTopRightCorner();
        }
    }

    /**
     * Gives the edge that follows corner index going clockwise: 0 right, 1 bottom, 2 left, 3 top.
     */
    public final EdgeStyle getEdgeTreatment(int index, ShapeModel shapeAppearance) {
        switch (index) {
            case 1:
                return shapeAppearance.getBottomEdge();
            case 2:
                return shapeAppearance.getLeftEdge();
            case 3:
                return shapeAppearance.getTopEdge();
            default:
                return shapeAppearance.getRightEdge();
        }
    }

    /**
     * Calculates the distance along one axis between the mapped anchor point of the corner shape at
     * the given index and the center of the bounds.
     */
    public final float getEdgeCenterDistance(RectF bounds, int index) {
        // This overwrites tempPoints, so callers must read any value they keep there before
        // calling.
        float[] points = tempPoints;

        points[0] = cornerTreatments[index].anchorX;
        points[1] = cornerTreatments[index].anchorY;
        cornerTransforms[index].mapPoints(points);
        // Indices 1 and 3 are the bottom and top edges, which run horizontally, so the x offset is
        // measured. For the left and right edges the y offset is measured.
        if (index == 1 || index == 3) {
            return Math.abs(bounds.centerX() - points[0]);
        }
        return Math.abs(bounds.centerY() - points[1]);
    }

    /**
     * Updates the {@link Matrix} used to translate and rotate the corner shapes for the given {@code
     * index}.
     */
    public final void calculateCornerTransform(
            ShapeBuildState state, int index) {

        RectMeasurer cornerSize = getCornerSize(index, state.shapeAppearance);
        CornerStyle edgeSize = getEdgeSize(index, state.shapeAppearance);
        // The corner shape is built in its own frame with a fixed 90 degree sweep and then placed
        // by cornerTransforms.
        edgeSize.buildCornerPath(
                cornerTreatments[index], 90, state.interpolation, state.bounds, cornerSize);

        float edgeAngle = getEdgeAngle(index);

        cornerTransforms[index].reset();
        getEdgePoint(index, state.bounds, tempPoint);
        // preRotate after setTranslate makes points rotate first and then move to the bounds
        // corner.
        cornerTransforms[index].setTranslate(tempPoint.x, tempPoint.y);
        cornerTransforms[index].preRotate(edgeAngle);
    }

    /**
     * Updates the {@link Matrix} used to translate and rotate the edge shapes for the given {@code
     * index}.
     */
    public final void calculateEdgeTransform(int index) {

        // The edge starts where this corner's shape ends, mapped into view space. It must run
        // after calculateCornerTransform for the same index.
        tempPoints[0] = cornerTreatments[index].getEndX();
        tempPoints[1] = cornerTreatments[index].getEndY();
        cornerTransforms[index].mapPoints(tempPoints);
        float edgeAngle = getEdgeAngle(index);

        edgeTransforms[index].reset();
        edgeTransforms[index].setTranslate(tempPoints[0], tempPoints[1]);
        edgeTransforms[index].preRotate(edgeAngle);
    }

    public final void appendCornerPath(ShapeBuildState state, int index) {

        tempPoints[0] = cornerTreatments[index].getStartX();
        tempPoints[1] = cornerTreatments[index].getStartY();
        cornerTransforms[index].mapPoints(tempPoints);

        if (index == 0) {
            state.path.moveTo(tempPoints[0], tempPoints[1]);
        } else {
            state.path.lineTo(tempPoints[0], tempPoints[1]);
        }
        cornerTreatments[index].applyToPath(cornerTransforms[index], state.path);
        PathListener listener = state.listener;
        if (listener != null) {
            listener.onCornerPathAdded(cornerTreatments[index], cornerTransforms[index], index);
        }
    }

    public final void appendEdgePath(ShapeBuildState state, int index) {
        int nextIndex = (index + 1) % 4;

        tempPoints[0] = cornerTreatments[index].getEndX();
        tempPoints[1] = cornerTreatments[index].getEndY();
        cornerTransforms[index].mapPoints(tempPoints);

        tempPoints2[0] = cornerTreatments[nextIndex].getStartX();
        tempPoints2[1] = cornerTreatments[nextIndex].getStartY();
        cornerTransforms[nextIndex].mapPoints(tempPoints2);

        // Edge length is the straight distance from this corner's end to the next corner's start.
        // For example, ends at (10, 0) and (30, 0) give 20.
        float edgeLength = (float) Math.hypot(tempPoints[0] - tempPoints2[0],
                tempPoints[1] - tempPoints2[1]);

        // Shortens the edge slightly, never below zero.
        edgeLength = Math.max(edgeLength - 0.001f, 0);

        float edgeCenterDistance = getEdgeCenterDistance(state.bounds, index);

        // edgeShape is shared across indices, so it is cleared before each build.
        edgeShape.reset(0, 0);
        EdgeStyle edgeTreatment = getEdgeTreatment(index, state.shapeAppearance);
        edgeTreatment.buildEdgePath(edgeLength, edgeCenterDistance, state.interpolation, edgeShape);

        // cornerPath here holds this edge in view space, for the intersection tests below.
        cornerPath.reset();
        edgeShape.applyToPath(edgeTransforms[index], cornerPath);

        if (clipEnabled && (edgeTreatment.requiresClipping()
                || intersectsEdge(cornerPath, index)
                || intersectsEdge(cornerPath, nextIndex))) {
            // The edge asks for clipping or overlaps a neighbouring corner shape, so it is drawn
            // into the separate edge path.
            cornerPath.op(cornerPath, clipPath, Path.Op.DIFFERENCE);
            // In this branch state.path gets no segment for the edge. The next corner's lineTo
            // bridges the gap, while the edge itself goes into edgeTreatmentPath as a separate
            // contour.
            tempPoints[0] = edgeShape.getStartX();
            tempPoints[1] = edgeShape.getStartY();
            edgeTransforms[index].mapPoints(tempPoints);

            Path edgePath = edgeTreatmentPath;
            edgePath.moveTo(tempPoints[0], tempPoints[1]);
            edgeShape.applyToPath(edgeTransforms[index], edgePath);
        } else {
            edgeShape.applyToPath(edgeTransforms[index], state.path);
        }
        PathListener listener = state.listener;
        if (listener != null) {
            listener.onEdgePathAdded(edgeShape, edgeTransforms[index], index);
        }
    }

    /**
     * Checks whether the {@code path} intersects with the corner shape at the given {@code index}.
     */
    public final boolean intersectsEdge(Path path, int index) {
        // The path passed in is replaced by its intersection with the corner shape, so the
        // caller's path changes.
        intersectPath.reset();
        cornerTreatments[index].applyToPath(cornerTransforms[index], intersectPath);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        intersectPath.computeBounds(bounds, true);
        path.op(intersectPath, Path.Op.INTERSECT);
        path.computeBounds(bounds, true);
        return !bounds.isEmpty() || (bounds.width() > 1 && bounds.height() > 1);
    }

    /**
     * Groups the inputs of one build. The listener may be null.
     */
    public static final class ShapeBuildState {
        public final PathListener listener;
        public final ShapeModel shapeAppearance;
        public final float interpolation;
        public final RectF bounds;
        public final Path path;

        public ShapeBuildState(ShapeModel shapeAppearance, float interpolation, RectF bounds,
                               PathListener listener, Path path) {
            this.listener = listener;
            this.shapeAppearance = shapeAppearance;
            this.interpolation = interpolation;
            this.bounds = bounds;
            this.path = path;
        }
    }
}
