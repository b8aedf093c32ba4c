package evnovik.app;

/**
 * Gives access to setting a shape appearance model.
 */
public interface ShapeAppearanceTarget {
    /**
     * Single setter; implementers decide how the model is applied.
     */
    void setShapeAppearanceModel(ShapeModel shapeAppearanceModel);
}
