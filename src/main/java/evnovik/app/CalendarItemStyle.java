/*
 * Holds the colours, stroke, shape and insets used to draw one calendar item, and paints a
 * TextView with them. The static factory reads these values from a style resource. applyTo builds
 * two shaped drawables that share the shape model: one filled and stroked, the other used as the
 * ripple mask. It wraps them in a ripple tinted from the text colour and insets the result by the
 * stored margins to make the view's background.
 */
package evnovik.app;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.widget.TextView;

public final class CalendarItemStyle {

    public final ColorStateList itemFill;
    public final Rect insets;
    public final ColorStateList textColor;
    public final ColorStateList itemStroke;
    public final int strokeWidth;
    public final ShapeModel shapeModel;

    public CalendarItemStyle(
            ColorStateList itemFill,
            ColorStateList textColor,
            ColorStateList itemStroke,
            int strokeWidth,
            ShapeModel shapeModel,
            Rect insets) {

        // Each inset must be non-negative, and the checks run before any field is assigned.
        ArgumentChecks.checkNonNegative(insets.left);
        ArgumentChecks.checkNonNegative(insets.top);
        ArgumentChecks.checkNonNegative(insets.right);
        ArgumentChecks.checkNonNegative(insets.bottom);

        this.insets = insets;
        this.textColor = textColor;
        this.itemFill = itemFill;
        this.itemStroke = itemStroke;
        this.strokeWidth = strokeWidth;
        this.shapeModel = shapeModel;
    }

    public static CalendarItemStyle from(Context context, int styleResId) {

        ArgumentChecks.checkArgument(styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");

        TypedArray a = context.obtainStyledAttributes(styleResId, StyleableAttrs.CalendarItem);
        // Missing inset and stroke-width attributes default to 0 pixels, and missing shape
        // resource ids default to 0.
        int insetLeft = a.getDimensionPixelOffset(StyleableAttrs.CalendarItem_insetLeft, 0);
        int insetTop = a.getDimensionPixelOffset(StyleableAttrs.CalendarItem_insetTop, 0);
        int insetRight = a.getDimensionPixelOffset(StyleableAttrs.CalendarItem_insetRight, 0);
        int insetBottom = a.getDimensionPixelOffset(StyleableAttrs.CalendarItem_insetBottom, 0);

        Rect insets = new Rect(insetLeft, insetTop, insetRight, insetBottom);
        ColorStateList itemFillColor = ColorStateLists.getColorStateList(context, a, StyleableAttrs.CalendarItem_itemFillColor);
        ColorStateList textColor = ColorStateLists.getColorStateList(context, a, StyleableAttrs.CalendarItem_itemTextColor);
        ColorStateList itemStrokeColor = ColorStateLists.getColorStateList(context, a, StyleableAttrs.CalendarItem_itemStrokeColor);

        int strokeWidth = a.getDimensionPixelSize(StyleableAttrs.CalendarItem_itemStrokeWidth, 0);
        int itemShapeTopLeftCornerResId = a.getResourceId(StyleableAttrs.CalendarItem_itemShapeAppearance, 0);
        int itemShapeBottomRightCornerResId = a.getResourceId(StyleableAttrs.CalendarItem_itemShapeAppearanceOverlay, 0);
        // The shape appearance and overlay resource ids are merged by the builder into one shape
        // model.
        ShapeModel shapeModel =
                ShapeModel.builder(
                        context, itemShapeTopLeftCornerResId, itemShapeBottomRightCornerResId)
                        .build();

        // The typed array is recycled only after every value has been read from it; it must not be
        // read after this.
        a.recycle();

        return new CalendarItemStyle(itemFillColor, textColor, itemStrokeColor, strokeWidth, shapeModel, insets);
    }

    public int getBottomInset() {
        return insets.bottom;
    }

    public int getTopInset() {
        return insets.top;
    }

    public void apply(TextView textView) {
        applyTo(textView, null);
    }

    /**
     * A non-null usedItemFill overrides the stored fill for this call only. The stroke, shape and
     * text colour always come from the style.
     */
    public void applyTo(TextView textView, ColorStateList usedItemFill) {
        ShapedDrawable itemFillDrawable = new ShapedDrawable();
        ShapedDrawable rippleMaskDrawable = new ShapedDrawable();
        itemFillDrawable.setShapeAppearanceModel(shapeModel);
        rippleMaskDrawable.setShapeAppearanceModel(shapeModel);
        itemFillDrawable.setFillColor(usedItemFill == null ? itemFill : usedItemFill);

        itemFillDrawable.setStroke(strokeWidth, itemStroke);

        textView.setTextColor(textColor);
        // The ripple colour is the text colour list at alpha 30 out of 255. The mask shares the
        // fill's shape, so the ripple stays inside that shape.
        RippleDrawable content = new RippleDrawable(textColor.withAlpha(30), itemFillDrawable, rippleMaskDrawable);
        // The insets shrink the drawn background inside the view without changing the view's own
        // bounds.
        ViewCompatUtils.setBackground(textView, new InsetDrawable(content, insets.left, insets.top, insets.right, insets.bottom));
    }
}
