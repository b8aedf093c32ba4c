/*
 * Builds the background drawable of a MaterialButton and keeps it in sync: a tinted, stroked fill
 * shape, a transparent shape carrying the checked stroke, insets and a ripple. createBackground
 * assembles this stack and stores its outer drawable in layerDrawable. The getters dig the shape
 * drawables back out by layer index, so setters can change tint, stroke, ripple or shape in place
 * without a rebuild. loadFromAttributes reads the styled attributes, then either builds the
 * background or, when the button has its own background attribute, hands the tint to the button
 * instead. Insets are applied as extra padding and kept consistent when they change.
 */
package evnovik.app;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

public class MaterialButtonHelper {

    /**
     * With these constants as set, createBackground builds a RippleDrawable and
     * updateShapeAppearance updates existing drawables in place.
     */
    public static final boolean USE_RIPPLE = true;
    public static final boolean USE_FALLBACK = false;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public ShapeModel shapeAppearance;

    @Nullable
    public ColorStateList rippleColor;

    @Nullable
    public Drawable maskDrawable;

    /**
     * Pixel corner radius; it only counts once hasCornerRadius is true, which lets setCornerRadius
     * skip a repeat of the same value.
     */
    public int cornerRadius;

    public int insetTop, insetBottom, insetLeft, insetRight;

    public int strokeWidth;
    @Nullable
    public ColorStateList strokeColor;
    @Nullable
    public ColorStateList supportTintList;
    @Nullable
    public PorterDuff.Mode supportTintMode;
    public int elevation;
    public boolean checked = false;
    /**
     * True once applySupportTint has run: the button keeps its own background, tinted through the
     * support tint, and updateInsets no longer rebuilds the helper's background.
     */
    public boolean supportTintApplied = false;
    public boolean checkable;
    public boolean hasCornerRadius = false;
    /**
     * Outermost drawable produced by createBackground; in the ripple case it is the RippleDrawable
     * itself. It is null until a background is built, and the shape getters return null until
     * then.
     */
    public LayerDrawable layerDrawable;
    public boolean insetsEnabled = true;

    public MaterialButtonHelper(@NonNull MaterialButton button, @NonNull ShapeModel shapeAppearance) {
        this.button = button;
        this.shapeAppearance = shapeAppearance;
    }

    /**
     * Unlike the other setters, this one always refreshes the stroke, even when the checked state
     * is unchanged.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        updateStroke();
    }

    public void setStrokeColor(@Nullable ColorStateList strokeColor) {
        // This is a reference comparison, so an equal but distinct ColorStateList still triggers a
        // stroke update.
        if (this.strokeColor != strokeColor) {
            this.strokeColor = strokeColor;
            updateStroke();
        }
    }

    public void setStrokeWidth(int strokeWidth) {
        if (this.strokeWidth != strokeWidth) {
            this.strokeWidth = strokeWidth;
            updateStroke();
        }
    }

    public void setSupportTintList(@Nullable ColorStateList supportTintList) {
        if (this.supportTintList != supportTintList) {
            this.supportTintList = supportTintList;
            // Before any background is built the value is only stored; createBackground applies it
            // later.
            if (getMaterialShapeDrawable() != null) {
                DrawableTints.setTintList(getMaterialShapeDrawable(), this.supportTintList);
            }
        }
    }

    public void setSupportTintMode(@Nullable PorterDuff.Mode supportTintMode) {
        if (this.supportTintMode != supportTintMode) {
            this.supportTintMode = supportTintMode;
            // A null mode is stored but not pushed to the drawable, so the drawable keeps its
            // previous mode.
            if (getMaterialShapeDrawable() != null && this.supportTintMode != null) {
                DrawableTints.setTintMode(getMaterialShapeDrawable(), this.supportTintMode);
            }
        }
    }

    public void setInsetsEnabled(boolean insetsEnabled) {
        this.insetsEnabled = insetsEnabled;
    }

    /**
     * Shifts the top and bottom padding by the change in inset, so the padding keeps its offset
     * from the inset; with top padding 20, an old inset of 6 and a new inset of 10, the new top
     * padding is 24.
     */
    public final void updateInsets(int newInsetTop, int newInsetBottom) {
        int previousEnd = ViewSupport.getPaddingEnd(button);
        int previousTop = button.getPaddingTop();
        int previousStart = ViewSupport.getPaddingStart(button);
        int previousBottom = button.getPaddingBottom();
        int oldInsetTop = insetTop;
        int oldInsetBottom = insetBottom;
        insetBottom = newInsetBottom;
        insetTop = newInsetTop;

        // With the support tint applied, the helper's background is not in use, so it is not
        // rebuilt; the padding still moves.
        if (!supportTintApplied) {
            updateBackground();
        }

        ViewSupport.setPaddingRelative(
                button,
                previousStart,
                previousTop + newInsetTop - oldInsetTop,
                previousEnd,
                previousBottom + newInsetBottom - oldInsetBottom);
    }

    public final void updateBackground() {
        // Each call builds a fresh drawable stack, so shape drawables returned earlier are no
        // longer on the button; the button's elevation and current drawable state are then copied
        // onto the new fill.
        button.setInternalBackground(createBackground());

        ShapeModelDrawable materialShapeDrawable = getMaterialShapeDrawable();
        if (materialShapeDrawable != null) {
            materialShapeDrawable.setElevation(elevation);
            materialShapeDrawable.setState(button.getDrawableState());
        }
    }

    public final void updateShapeAppearance(@NonNull ShapeModel shapeAppearance) {
        // USE_FALLBACK is false, so the else branch runs: the new model is pushed into the
        // existing fill, checked-stroke and stroke drawables rather than rebuilding them.
        if (USE_FALLBACK && !supportTintApplied) {
            // Force update
            int previousEnd = ViewSupport.getPaddingEnd(button);
            int previousTop = button.getPaddingTop();
            int previousStart = ViewSupport.getPaddingStart(button);
            int previousBottom = button.getPaddingBottom();

            updateBackground();

            ViewSupport.setPaddingRelative(button, previousStart, previousTop, previousEnd, previousBottom);

        } else {
            if (getMaterialShapeDrawable() != null) {
                //noinspection ConstantConditions
                getMaterialShapeDrawable().setShapeAppearanceModel(shapeAppearance);
            }
            if (getMaskShapeDrawable() != null) {
                getMaskShapeDrawable().setShapeAppearanceModel(shapeAppearance);
            }
            if (getStrokeDrawable() != null) {
                getStrokeDrawable().setShapeAppearanceModel(shapeAppearance);
            }
        }
    }

    public final void updateStroke() {
        ShapeModelDrawable materialShapeDrawable = getMaterialShapeDrawable();
        ShapeModelDrawable materialBackgroundDrawable = getMaskShapeDrawable();
        // The fill carries the regular stroke. The transparent drawable at the mask index gets the
        // same width, with the checked stroke color when checked and a transparent stroke
        // otherwise. Nothing happens before a background exists.
        if (materialShapeDrawable != null) {
            materialShapeDrawable.setStroke(strokeWidth, strokeColor);
            if (materialBackgroundDrawable != null) {
                materialBackgroundDrawable.setStrokeColor(strokeWidth,
                        checked ? ThemeColors.resolve(button, ThemeAttrs.checkedStrokeColor) : Color.TRANSPARENT);
            }
        }
    }

    public final InsetDrawable createInsetLayer(@NonNull Drawable drawable) {
        // Only the drawable is inset; the callers handle the matching padding changes.
        return new InsetDrawable(drawable, insetLeft, insetTop, insetRight, insetBottom);
    }

    @NonNull
    public final Drawable createBackground() {
        // Fill drawable: the shape with the support tint and the regular stroke.
        ShapeModelDrawable materialShapeDrawable = new ShapeModelDrawable(shapeAppearance);
        materialShapeDrawable.applyContext(button.getContext());
        DrawableTints.setTintList(materialShapeDrawable, supportTintList);
        if (supportTintMode != null) {
            DrawableTints.setTintMode(materialShapeDrawable, supportTintMode);
        }
        materialShapeDrawable.setStroke(strokeWidth, strokeColor);

        Drawable drawable;

        // Transparent drawable stacked under the fill that only draws the checked stroke;
        // getMaskShapeDrawable finds it again at index 0.
        ShapeModelDrawable backgroundDrawable = new ShapeModelDrawable(shapeAppearance);
        backgroundDrawable.setTint(Color.TRANSPARENT);
        backgroundDrawable.setStrokeColor(strokeWidth,
                checked ? ThemeColors.resolve(button, ThemeAttrs.checkedStrokeColor) : Color.TRANSPARENT);

        if (USE_RIPPLE) {
            maskDrawable = new ShapeModelDrawable(shapeAppearance);
            DrawableTints.setTint(maskDrawable, -1);

            ColorStateList rippleColorCSL = RippleColors.toRippleColor(rippleColor);
            // Layer order matters: getShapeDrawable reads index 0 as this transparent drawable and
            // index 1 as the fill.
            Drawable rippleBackground = new LayerDrawable(new Drawable[]{backgroundDrawable, materialShapeDrawable});
            rippleBackground = createInsetLayer(rippleBackground);

            drawable = new RippleDrawable(rippleColorCSL, rippleBackground, maskDrawable);
            // RippleDrawable extends LayerDrawable, so the cast holds; its layer 0 is the inset
            // content and layer 1 is the mask.
            layerDrawable = (LayerDrawable) drawable;
        } else {

            maskDrawable = new FallbackRippleDrawable(shapeAppearance);
            DrawableTints.setTintList(maskDrawable, RippleColors.toRippleColor(rippleColor));

            layerDrawable = new LayerDrawable(new Drawable[]{backgroundDrawable, materialShapeDrawable, maskDrawable});
            drawable = createInsetLayer(layerDrawable);
        }


        return drawable;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public int getInsetBottom() {
        return insetBottom;
    }

    public int getInsetTop() {
        return insetTop;
    }

    @Nullable
    public ShapeAppearanceTarget getStrokeDrawable() {
        // Returns the top layer of the outer stack. With the two-layer ripple, that is the mask at
        // index 1; with the three-layer fallback stack, it is the mask at index 2. It is null
        // before a background is built.
        return layerDrawable != null && layerDrawable.getNumberOfLayers() > 1
                ? (layerDrawable.getNumberOfLayers() > 2
                ? (ShapeAppearanceTarget) layerDrawable.getDrawable(2)
                : (ShapeAppearanceTarget) layerDrawable.getDrawable(1))
                : null;
    }

    @Nullable
    public ShapeModelDrawable getMaterialShapeDrawable() {
        return getShapeDrawable(false);
    }

    @Nullable
    public final ShapeModelDrawable getShapeDrawable(boolean forMask) {
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {

            if (USE_RIPPLE) {
                // Ripple layer 0 is the InsetDrawable from createInsetLayer; its inner
                // LayerDrawable holds the transparent checked-stroke drawable at 0 and the fill at
                // 1.
                InsetDrawable insetDrawable = (InsetDrawable) layerDrawable.getDrawable(0);
                LayerDrawable rippleDrawable = (LayerDrawable) insetDrawable.getDrawable();
                int drawableIndex = forMask ? 0 : 1;

                return (ShapeModelDrawable) rippleDrawable.getDrawable(drawableIndex);

            } else {
                // In the fallback stack, 0 is the transparent drawable and 1 is the fill;
                // layerDrawable is the stack itself because the inset wraps it from outside.
                return (ShapeModelDrawable) layerDrawable.getDrawable(forMask ? 0 : 1);
            }
        }
        return null;
    }

    @Nullable
    public ColorStateList getRippleColor() {
        return rippleColor;
    }

    @NonNull
    public ShapeModel getShapeAppearance() {
        return shapeAppearance;
    }

    @Nullable
    public ColorStateList getStrokeColor() {
        return strokeColor;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    @Nullable
    public ColorStateList getSupportTintList() {
        return supportTintList;
    }

    @Nullable
    public PorterDuff.Mode getSupportTintMode() {
        return supportTintMode;
    }

    @Nullable
    public final ShapeModelDrawable getMaskShapeDrawable() {
        return getShapeDrawable(true);
    }

    public boolean isSupportTintApplied() {
        return supportTintApplied;
    }

    public boolean isCheckable() {
        return checkable;
    }

    public boolean isInsetsEnabled() {
        return insetsEnabled;
    }

    public void loadFromAttributes(@NonNull TypedArray attributes) {
        insetLeft = attributes.getDimensionPixelOffset(ResourceIds.materialButtonInsetLeft, 0);
        insetRight = attributes.getDimensionPixelOffset(ResourceIds.materialButtonInsetRight, 0);
        insetTop = attributes.getDimensionPixelOffset(ResourceIds.materialButtonInsetTop, 0);
        insetBottom = attributes.getDimensionPixelOffset(ResourceIds.materialButtonInsetBottom, 0);
        // A radius is applied only when the attribute is present; otherwise the shape model's own
        // corners are kept.
        if (attributes.hasValue(ResourceIds.materialButtonCornerRadius)) {
            cornerRadius = attributes.getDimensionPixelSize(ResourceIds.materialButtonCornerRadius, -1);

            setShapeAppearance(shapeAppearance.withCornerSize(cornerRadius));
            hasCornerRadius = true;
        }
        strokeWidth = attributes.getDimensionPixelSize(ResourceIds.materialButtonStrokeWidth, 0);

        // An absent tint mode reads as -1, which toPorterDuffMode maps to the SRC_IN default.
        supportTintMode = ViewUtils.toPorterDuffMode(attributes.getInt(ResourceIds.materialButtonTintMode, -1), PorterDuff.Mode.SRC_IN);
        supportTintList = StyledColors.getColorStateList(button.getContext(), attributes, ResourceIds.materialButtonTint);

        strokeColor = StyledColors.getColorStateList(button.getContext(), attributes, ResourceIds.materialButtonStrokeColor);

        rippleColor = StyledColors.getColorStateList(button.getContext(), attributes, ResourceIds.materialButtonRippleColor);

        checkable = attributes.getBoolean(ResourceIds.materialButtonCheckable, false);

        elevation = attributes.getDimensionPixelSize(ResourceIds.materialButtonElevation, 0);

        insetsEnabled = attributes.getBoolean(ResourceIds.materialButtonInsetsEnabled, true);

        // Padding is captured before the background changes and then grown by each inset; for
        // example, start padding 16 with a left inset of 4 becomes 20.
        int previousPaddingStart = ViewSupport.getPaddingStart(button);
        int previousPaddingTop = button.getPaddingTop();
        int previousPaddingEnd = ViewSupport.getPaddingEnd(button);
        int previousPaddingBottom = button.getPaddingBottom();
        // An explicit background attribute means the button's own background is kept and only
        // tinted; otherwise the helper's drawable stack becomes the background.
        if (attributes.hasValue(ResourceIds.materialButtonBackground)) {
            applySupportTint();
        } else {
            updateBackground();
        }
        ViewSupport.setPaddingRelative(
                button,
                previousPaddingStart + insetLeft,
                previousPaddingTop + insetTop,
                previousPaddingEnd + insetRight,
                previousPaddingBottom + insetBottom);

    }

    public void setFillColor(int fillColor) {
        if (getMaterialShapeDrawable() != null) {
            getMaterialShapeDrawable().setTint(fillColor);
        }
    }

    public void applySupportTint() {
        supportTintApplied = true;
        button.setSupportBackgroundTintList(supportTintList);
        button.setSupportBackgroundTintMode(supportTintMode);
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    public void setCornerRadius(int cornerRadius) {
        // A repeated radius is ignored only after one has been set, so the first call always
        // applies, even for 0.
        if (hasCornerRadius && this.cornerRadius == cornerRadius) {
            return;
        }

        this.cornerRadius = cornerRadius;
        this.hasCornerRadius = true;

        setShapeAppearance(shapeAppearance.withCornerSize(cornerRadius));
    }

    public void setInsetBottom(int insetBottom) {
        // Routed through updateInsets so the padding moves with the inset and the background is
        // rebuilt with the new inset.
        updateInsets(insetTop, insetBottom);
    }

    public void setInsetTop(int insetTop) {
        updateInsets(insetTop, insetBottom);
    }

    public void setRippleColor(@Nullable ColorStateList rippleColor) {
        if (this.rippleColor != rippleColor) {
            this.rippleColor = rippleColor;
            // The existing ripple is recolored in place rather than rebuilding the background; if
            // the background is some other drawable, only the field changes.
            if (USE_RIPPLE && this.button.getBackground() instanceof RippleDrawable) {
                ((RippleDrawable) this.button.getBackground()).setColor(RippleColors.toRippleColor(rippleColor));
            } else if (!USE_RIPPLE && this.button.getBackground() instanceof FallbackRippleDrawable) {
                ((FallbackRippleDrawable) this.button.getBackground()).setTintList(RippleColors.toRippleColor(rippleColor));
            }
        }
    }

    public void setShapeAppearance(@NonNull ShapeModel shapeAppearance) {
        // The model is stored first, so later rebuilds by createBackground use it.
        this.shapeAppearance = shapeAppearance;
        updateShapeAppearance(shapeAppearance);
    }
}
