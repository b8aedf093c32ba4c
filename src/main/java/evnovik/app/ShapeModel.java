/*
 * Describes a shape as four corners, each a CornerStyle paired with a RectMeasurer for its size,
 * plus four EdgeStyle edges. Models are made through the nested Builder, which starts from default
 * styles and zero sizes or copies an existing model. The with and transform methods go through
 * toBuilder, so they return a new model and leave this one unchanged. The static builder factories
 * read a shape appearance from a theme, from style ids given directly or from ids found in a
 * view's attributes, and resolve each corner's family and size with per-corner values falling back
 * to shared ones.
 */
package evnovik.app;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

public class ShapeModel {

    public static final RectMeasurer DEFAULT_SIZE = new RelativeMeasurer(0.5f);

    /**
     * A corner's style and its size are kept apart, so either can be replaced without the other;
     * each corner's size is in the matching field below.
     */
    public CornerStyle topLeftCorner;
    public CornerStyle topRightCorner;
    public CornerStyle bottomRightCorner;
    public CornerStyle bottomLeftCorner;

    public RectMeasurer topLeftSize;
    public RectMeasurer topRightSize;
    public RectMeasurer bottomRightSize;
    public RectMeasurer bottomLeftSize;

    /**
     * Edges default to ViewDrawables.createStyle(), and isRoundedRect accepts only edges whose
     * class is exactly EdgeStyle.
     */
    public EdgeStyle topEdge;
    public EdgeStyle rightEdge;
    public EdgeStyle bottomEdge;
    public EdgeStyle leftEdge;

    /**
     * Starts from the same defaults as the no-argument constructor: default corner styles, zero
     * fixed sizes and default edges.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Corners given no size by the theme get a fixed size of 0.
     */
    public static Builder builder(Context context, int attrsResId, int styleResId) {
        return builder(context, attrsResId, styleResId, 0);
    }

    public static Builder builder(
            Context context, int attrsResId, int styleResId, int defaultCornerSize) {
        // The int default becomes a FixedMeasurer, so it stands for a fixed amount rather than a
        // fraction.
        return builder(context, attrsResId, styleResId, new FixedMeasurer(defaultCornerSize));
    }

    public static Builder builder(
            Context context,
            int attrsResId,
            int styleResId,
            RectMeasurer defaultCornerSize) {
        // The appearance style is applied as a theme over the caller's context, and a nonzero
        // overlay style is stacked over that, so its values win where both set the same attribute.
        Context wrappedContext = new ContextThemeWrapper(context, attrsResId);
        if (styleResId != 0) {
            wrappedContext = new ContextThemeWrapper(wrappedContext, styleResId);
        }

        // Attributes are read from the wrapped theme, which now carries both styles.
        TypedArray a = wrappedContext.obtainStyledAttributes(ResourceIds.SHAPE_APPEARANCE);

        try {
            // A missing shared family falls back to 0 and each per-corner family falls back to the
            // shared one: with CORNER_FAMILY at 1 and only CORNER_FAMILY_TOP_LEFT at 0, top left
            // gets 0 and the other three corners get 1.
            int cornerFamily = a.getInt(ResourceIds.CORNER_FAMILY, 0);
            int cornerFamilyTopLeft = a.getInt(ResourceIds.CORNER_FAMILY_TOP_LEFT, cornerFamily);
            int cornerFamilyTopRight = a.getInt(ResourceIds.CORNER_FAMILY_TOP_RIGHT, cornerFamily);
            int cornerFamilyBottomRight =
                    a.getInt(
                            ResourceIds.CORNER_FAMILY_BOTTOM_RIGHT,
                            cornerFamily);
            int cornerFamilyBottomLeft =
                    a.getInt(
                            ResourceIds.CORNER_FAMILY_BOTTOM_LEFT,
                            cornerFamily);

            // Sizes follow the same chain, per-corner value then CORNER_SIZE then
            // defaultCornerSize, and getCornerSize resolves each on its own, so one corner can be
            // a fraction while the shared size is a dimension.
            RectMeasurer cornerSize = getCornerSize(a, ResourceIds.CORNER_SIZE, defaultCornerSize);
            RectMeasurer cornerSizeTopLeft = getCornerSize(a, ResourceIds.CORNER_SIZE_TOP_LEFT, cornerSize);
            RectMeasurer cornerSizeTopRight = getCornerSize(a, ResourceIds.CORNER_SIZE_TOP_RIGHT, cornerSize);
            RectMeasurer cornerSizeBottomRight = getCornerSize(a, ResourceIds.CORNER_SIZE_BOTTOM_RIGHT, cornerSize);
            RectMeasurer cornerSizeBottomLeft = getCornerSize(a, ResourceIds.CORNER_SIZE_BOTTOM_LEFT, cornerSize);

            // Each corner setter applies the family and then the size, so the size resolved here
            // replaces any size the created style carried.
            return new Builder()
                    .setTopLeftCorner(cornerFamilyTopLeft, cornerSizeTopLeft)
                    .setTopRightCorner(cornerFamilyTopRight, cornerSizeTopRight)
                    .setBottomRightCorner(cornerFamilyBottomRight, cornerSizeBottomRight)
                    .setBottomLeftCorner(cornerFamilyBottomLeft, cornerSizeBottomLeft);
        } finally {
            // Recycling in finally also runs when reading throws, and only after the builder chain
            // has read every value it needs.
            a.recycle();
        }
    }

    public static Builder builder(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        // Same as the overload with a default corner size of 0.
        return builder(context, attrs, defStyleAttr, defStyleRes, 0);
    }

    public static Builder builder(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes,
            int defaultCornerSize) {
        return builder(
                context, attrs, defStyleAttr, defStyleRes, new FixedMeasurer(defaultCornerSize));
    }

    public static Builder builder(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes,
            RectMeasurer defaultCornerSize) {
        // The view's attributes, default style attribute and default style resource are consulted
        // only for two ids, the appearance style and its overlay, each 0 when absent.
        TypedArray a =
                context.obtainStyledAttributes(
                        attrs, ResourceIds.SHAPE_ATTRS, defStyleAttr, defStyleRes);
        int shapeAppearanceResId = a.getResourceId(ResourceIds.SHAPE_APPEARANCE_RES, 0);
        int shapeAppearanceOverlayResId =
                a.getResourceId(ResourceIds.SHAPE_APPEARANCE_OVERLAY_RES, 0);
        // Recycled before delegating, since only the two ints are needed from the array.
        a.recycle();
        return builder(context, shapeAppearanceResId, shapeAppearanceOverlayResId, defaultCornerSize);
    }

    public static RectMeasurer getCornerSize(
            TypedArray a, int index, RectMeasurer defaultSize) {
        // peekValue returns null for an attribute the array does not define, and that case falls
        // through to defaultSize.
        TypedValue value = a.peekValue(index);

        if (value != null) {
            if (value.type == TypedValue.TYPE_DIMENSION) {
                // Dimensions become whole pixels for the current display metrics: 8dp at density
                // 2.0 gives 16.
                return new FixedMeasurer(
                        TypedValue.complexToDimensionPixelSize(
                                value.data, a.getResources().getDisplayMetrics()));
            } else if (value.type == TypedValue.TYPE_FRACTION) {
                // Base and parent base are both 1, so the raw fraction comes back: 50% becomes
                // 0.5.
                return new RelativeMeasurer(value.getFraction(1.0f, 1.0f));
            }
        }

        // Any other value type, such as a plain integer or a color, is ignored in favour of the
        // default.
        return defaultSize;
    }

    /**
     * Field for field the same defaults as Builder().
     */
    public ShapeModel() {
        topLeftCorner = ViewDrawables.createDefault();
        topRightCorner = ViewDrawables.createDefault();
        bottomRightCorner = ViewDrawables.createDefault();
        bottomLeftCorner = ViewDrawables.createDefault();
        topLeftSize = new FixedMeasurer(0.0f);
        topRightSize = new FixedMeasurer(0.0f);
        bottomRightSize = new FixedMeasurer(0.0f);
        bottomLeftSize = new FixedMeasurer(0.0f);
        topEdge = ViewDrawables.createStyle();
        rightEdge = ViewDrawables.createStyle();
        bottomEdge = ViewDrawables.createStyle();
        leftEdge = ViewDrawables.createStyle();
    }

    public ShapeModel(Builder builder) {
        // References are taken as they are, so the model shares its style and measurer objects
        // with the builder.
        this.topLeftCorner = Builder.getTopLeftCorner(builder);
        this.topRightCorner = Builder.getTopRightCorner(builder);
        this.bottomRightCorner = Builder.getBottomRightCorner(builder);
        this.bottomLeftCorner = Builder.getBottomLeftCorner(builder);
        this.topLeftSize = Builder.getTopLeftSize(builder);
        this.topRightSize = Builder.getTopRightSize(builder);
        this.bottomRightSize = Builder.getBottomRightSize(builder);
        this.bottomLeftSize = Builder.getBottomLeftSize(builder);
        this.topEdge = Builder.getTopEdge(builder);
        this.rightEdge = Builder.getRightEdge(builder);
        this.bottomEdge = Builder.getBottomEdge(builder);
        this.leftEdge = Builder.getLeftEdge(builder);
    }

    public EdgeStyle getBottomEdge() {
        return bottomEdge;
    }

    public CornerStyle getBottomLeftCorner() {
        return bottomLeftCorner;
    }

    public RectMeasurer getBottomLeftSize() {
        return bottomLeftSize;
    }

    public CornerStyle getBottomRightCorner() {
        return bottomRightCorner;
    }

    public RectMeasurer getBottomRightSize() {
        return bottomRightSize;
    }

    public EdgeStyle getLeftEdge() {
        return leftEdge;
    }

    public EdgeStyle getRightEdge() {
        return rightEdge;
    }

    public EdgeStyle getTopEdge() {
        return topEdge;
    }

    public CornerStyle getTopLeftCorner() {
        return topLeftCorner;
    }

    public RectMeasurer getTopLeftSize() {
        return topLeftSize;
    }

    public CornerStyle getTopRightCorner() {
        return topRightCorner;
    }

    public RectMeasurer getTopRightSize() {
        return topRightSize;
    }

    /**
     * All three checks must hold; the four sizes are measured against the same bounds and compared
     * with exact float equality, so the answer can change with the bounds when a measurer depends
     * on them.
     */
    public boolean isRoundedRect(RectF bounds) {
        // getClass().equals rejects subclasses of EdgeStyle, while the corner check below uses
        // instanceof and accepts subclasses of RoundCorner.
        boolean containsOnlyCornerTreatments =
                leftEdge.getClass().equals(EdgeStyle.class)
                        && rightEdge.getClass().equals(EdgeStyle.class)
                        && topEdge.getClass().equals(EdgeStyle.class)
                        && bottomEdge.getClass().equals(EdgeStyle.class);
        float leftCornerSize = topLeftSize.measure(bounds);
        boolean cornerSizesAreEqual =
                topRightSize.measure(bounds) == leftCornerSize
                        && bottomLeftSize.measure(bounds) == leftCornerSize
                        && bottomRightSize.measure(bounds) == leftCornerSize;
        boolean isCornerTreatmentSupported =
                (topRightCorner instanceof RoundCorner)
                        && (topLeftCorner instanceof RoundCorner)
                        && (bottomRightCorner instanceof RoundCorner)
                        && (bottomLeftCorner instanceof RoundCorner);
        return containsOnlyCornerTreatments && cornerSizesAreEqual && isCornerTreatmentSupported;
    }

    /**
     * The builder starts from this model's fields, so later edits to it never reach this instance.
     */
    public Builder toBuilder() {
        return new Builder(this);
    }

    public ShapeModel withCornerSize(float cornerSize) {
        // Styles and edges are kept; only the four sizes change, each to its own FixedMeasurer of
        // cornerSize.
        return toBuilder().setAllCornerSizes(cornerSize).build();
    }

    public ShapeModel withCornerSize(RectMeasurer cornerSize) {
        return toBuilder().setAllCornerSizes(cornerSize).build();
    }

    /**
     * transform is called once for each corner size and its result replaces that size; corner
     * styles and edges carry over unchanged.
     */
    public ShapeModel transformCorners(Transformer shapeTransformer) {
        return toBuilder()
                .setTopLeftSize(shapeTransformer.transform(getTopLeftSize()))
                .setTopRightSize(shapeTransformer.transform(getTopRightSize()))
                .setBottomLeftSize(shapeTransformer.transform(getBottomLeftSize()))
                .setBottomRightSize(shapeTransformer.transform(getBottomRightSize()))
                .build();
    }

    /**
     * Maps one corner size to another; transformCorners applies it to each corner.
     */
    public interface Transformer {

        RectMeasurer transform(RectMeasurer size);
    }

    /**
     * Mutable builder whose setters return this for chaining; build turns the current fields into
     * a model.
     */
    public static final class Builder {

        public CornerStyle topLeftCorner;
        public CornerStyle topRightCorner;
        public CornerStyle bottomRightCorner;
        public CornerStyle bottomLeftCorner;

        public RectMeasurer topLeftSize;
        public RectMeasurer topRightSize;
        public RectMeasurer bottomRightSize;
        public RectMeasurer bottomLeftSize;

        public EdgeStyle topEdge;
        public EdgeStyle rightEdge;
        public EdgeStyle bottomEdge;
        public EdgeStyle leftEdge;

        public Builder() {
            topLeftCorner = ViewDrawables.createDefault();
            topRightCorner = ViewDrawables.createDefault();
            bottomRightCorner = ViewDrawables.createDefault();
            bottomLeftCorner = ViewDrawables.createDefault();
            topLeftSize = new FixedMeasurer(0.0f);
            topRightSize = new FixedMeasurer(0.0f);
            bottomRightSize = new FixedMeasurer(0.0f);
            bottomLeftSize = new FixedMeasurer(0.0f);
            topEdge = ViewDrawables.createStyle();
            rightEdge = ViewDrawables.createStyle();
            bottomEdge = ViewDrawables.createStyle();
            leftEdge = ViewDrawables.createStyle();
        }

        /**
         * Takes every field of source by reference; later setter calls replace fields here and
         * leave source as it was.
         */
        public Builder(ShapeModel source) {
            topLeftCorner = source.topLeftCorner;
            topRightCorner = source.topRightCorner;
            bottomRightCorner = source.bottomRightCorner;
            bottomLeftCorner = source.bottomLeftCorner;
            topLeftSize = source.topLeftSize;
            topRightSize = source.topRightSize;
            bottomRightSize = source.bottomRightSize;
            bottomLeftSize = source.bottomLeftSize;
            topEdge = source.topEdge;
            rightEdge = source.rightEdge;
            bottomEdge = source.bottomEdge;
            leftEdge = source.leftEdge;
        }

        /**
         * Each corner gets its own FixedMeasurer built from size.
         */
        public Builder setAllCornerSizes(float size) {
            return setTopLeftSize(size)
                    .setTopRightSize(size)
                    .setBottomRightSize(size)
                    .setBottomLeftSize(size);
        }

        /**
         * The same measurer instance ends up in all four size fields.
         */
        public Builder setAllCornerSizes(RectMeasurer size) {
            return setTopLeftSize(size)
                    .setTopRightSize(size)
                    .setBottomRightSize(size)
                    .setBottomLeftSize(size);
        }

        /**
         * The style is set first and the size second, so cornerSize wins over any size the created
         * style reports.
         */
        public Builder setBottomLeftCorner(int cornerFamily, RectMeasurer cornerSize) {
            return setBottomLeftCorner(ViewDrawables.createForType(cornerFamily))
                    .setBottomLeftSize(cornerSize);
        }

        /**
         * A size found by getSizeValue also replaces the size: a RoundCorner of size 12 leaves
         * bottomLeftSize as FixedMeasurer(12), while a style without a size keeps the current one.
         */
        public Builder setBottomLeftCorner(CornerStyle cornerTreatment) {
            this.bottomLeftCorner = cornerTreatment;

            float size = getSizeValue(cornerTreatment);

            if (size != -1.0f) {
                setBottomLeftSize(size);
            }

            return this;
        }

        public Builder setBottomLeftSize(float size) {
            this.bottomLeftSize = new FixedMeasurer(size);
            return this;
        }

        public Builder setBottomLeftSize(RectMeasurer size) {
            this.bottomLeftSize = size;
            return this;
        }

        public Builder setBottomRightCorner(int cornerFamily, RectMeasurer cornerSize) {
            return setBottomRightCorner(ViewDrawables.createForType(cornerFamily))
                    .setBottomRightSize(cornerSize);
        }

        public Builder setBottomRightCorner(CornerStyle cornerTreatment) {
            this.bottomRightCorner = cornerTreatment;

            // As on the bottom-left corner, a size reported by the style replaces bottomRightSize,
            // and -1 leaves it.
            float size = getSizeValue(cornerTreatment);

            if (size != -1.0f) {
                setBottomRightSize(size);
            }

            return this;
        }

        public Builder setBottomRightSize(float size) {
            this.bottomRightSize = new FixedMeasurer(size);
            return this;
        }

        public Builder setBottomRightSize(RectMeasurer size) {
            this.bottomRightSize = size;
            return this;
        }

        /**
         * Each call makes a new ShapeModel from the current fields, so one builder can yield
         * several models.
         */
        public ShapeModel build() {
            return new ShapeModel(this);
        }

        /**
         * -1 marks no size, so a RoundCorner or ArcShape whose size field is exactly -1 is treated
         * as having none.
         */
        public static float getSizeValue(CornerStyle ct) {
            if (ct instanceof RoundCorner) {
                return ((RoundCorner) ct).size;
            } else if (ct instanceof ArcShape) {
                return ((ArcShape) ct).size;
            }

            return -1.0f;
        }

        public Builder setTopLeftCorner(int cornerFamily, RectMeasurer cornerSize) {
            return setTopLeftCorner(ViewDrawables.createForType(cornerFamily))
                    .setTopLeftSize(cornerSize);
        }

        public Builder setTopLeftCorner(CornerStyle cornerTreatment) {
            this.topLeftCorner = cornerTreatment;

            // A size reported by the style replaces topLeftSize; -1 leaves it.
            float size = getSizeValue(cornerTreatment);

            if (size != -1.0f) {
                setTopLeftSize(size);
            }

            return this;
        }

        public Builder setTopLeftSize(float topLeftSize) {
            this.topLeftSize = new FixedMeasurer(topLeftSize);
            return this;
        }

        public Builder setTopLeftSize(RectMeasurer topLeftSize) {
            this.topLeftSize = topLeftSize;
            return this;
        }

        public Builder setTopRightCorner(int cornerFamily, RectMeasurer cornerSize) {
            return setTopRightCorner(ViewDrawables.createForType(cornerFamily))
                    .setTopRightSize(cornerSize);
        }

        public Builder setTopRightCorner(CornerStyle cornerTreatment) {
            this.topRightCorner = cornerTreatment;

            // A size reported by the style replaces topRightSize; -1 leaves it.
            float size = getSizeValue(cornerTreatment);

            if (size != -1.0f) {
                setTopRightSize(size);
            }

            return this;
        }

        public Builder setTopRightSize(float topRightSize) {
            this.topRightSize = new FixedMeasurer(topRightSize);
            return this;
        }

        public Builder setTopRightSize(RectMeasurer topRightSize) {
            this.topRightSize = topRightSize;
            return this;
        }

        /**
         * ShapeModel(Builder) reads every field through these static accessors.
         */
        public static CornerStyle getTopLeftCorner(Builder b) {
            return b.topLeftCorner;
        }

        public static CornerStyle getTopRightCorner(Builder b) {
            return b.topRightCorner;
        }

        public static CornerStyle getBottomRightCorner(Builder b) {
            return b.bottomRightCorner;
        }

        public static CornerStyle getBottomLeftCorner(Builder b) {
            return b.bottomLeftCorner;
        }

        public static RectMeasurer getTopLeftSize(Builder b) {
            return b.topLeftSize;
        }

        public static RectMeasurer getTopRightSize(Builder b) {
            return b.topRightSize;
        }

        public static RectMeasurer getBottomRightSize(Builder b) {
            return b.bottomRightSize;
        }

        public static RectMeasurer getBottomLeftSize(Builder b) {
            return b.bottomLeftSize;
        }

        public static EdgeStyle getTopEdge(Builder b) {
            return b.topEdge;
        }

        public static EdgeStyle getRightEdge(Builder b) {
            return b.rightEdge;
        }

        public static EdgeStyle getBottomEdge(Builder b) {
            return b.bottomEdge;
        }

        public static EdgeStyle getLeftEdge(Builder b) {
            return b.leftEdge;
        }
    }
}
