/*
 * Lays out an optional start icon button and an optional prefix label as a horizontal strip at the
 * start edge of a TextInputLayout. The constructor configures the strip once from styled
 * attributes. The strip is visible only while the icon or the prefix is visible. updateVisibility
 * recomputes this and then calls the host's k0. The prefix's padding is recomputed after each
 * measure from the host's x1 text view. Tint list and mode are cached in fields and reapplied
 * through IconHelper whenever the drawable, list or mode changes.
 */
package evnovik.app;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

/** Start icon and prefix text shown inside a TextInputLayout. */
@SuppressLint("ViewConstructor")
public class StartIconLayout extends LinearLayout {

  /**
   * This is the host layout. Its x1 text view supplies padding values, and its k0 is called after
   * each visibility update.
   */
  public final TextInputLayout inputLayout;

  public final CheckableImageButton iconView;

  /**
   * Null whenever the prefix is empty, so updateVisibility treats null as no prefix.
   */
  public CharSequence prefixText;
  public final TextView prefixView;

  /**
   * Last size pushed to the icon's minimum size; setStartIconSize skips the push when the size is
   * unchanged.
   */
  public int startIconSize;
  public ImageView.ScaleType scaleType;
  /**
   * Kept so setIconOnClick can pass the current long-click listener along with a new click
   * listener.
   */
  public View.OnLongClickListener longClickListener;

  /** Whether the prefix text is hidden. */
  public boolean suppressed;

  /**
   * Cached so the tint can be reapplied whenever a new drawable or tint setting arrives.
   */
  public ColorStateList tintList;
  public PorterDuff.Mode tintMode;

  public StartIconLayout(
      TextInputLayout inputLayout,
      StyledAttributes attributes) {
    super(inputLayout.getContext());
    this.inputLayout = inputLayout;

    // Starts hidden; updateVisibility shows the strip once the icon or prefix becomes visible.
    setVisibility(GONE);
    setOrientation(LinearLayout.HORIZONTAL);
    // Fills the parent's height at the start edge, with width wrapping the icon and prefix.
    setLayoutParams(
        new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            Gravity.START));

    // Inflated with this as parent for layout params but not attached; addView below attaches it
    // after the attributes are applied.
    iconView =
        (CheckableImageButton)
            LayoutInflater.from(getContext())
                .inflate(LayoutIds.startIconButton, this, false);
    IconHelper.prepareIcon(iconView);
    prefixView = new AppCompatTextView(getContext());

    // Icon attributes come first, then prefix attributes. The latter end in setPrefixText, which
    // runs updateVisibility before the children are added.
    setupIconAttributes(attributes);
    setupPrefixTextAttributes(attributes);

    // Icon first, then prefix, so the prefix follows the icon horizontally.
    addView(iconView);
    addView(prefixView);
  }

  public void updatePadding() {
    TextView editText = this.inputLayout.x1;
    // Nothing to align with until the host's x1 view exists.
    if (editText == null) {
      return;
    }

    // With the icon visible, the prefix sits flush after it. Otherwise it takes the text view's
    // start padding to line up with the text. Top and bottom copy the text view's compound
    // padding.
    int startPadding = isIconVisible() ? 0 : ViewSupport.getPaddingStart(editText);
    ViewSupport.setPaddingRelative(
        prefixView,
        startPadding,
        editText.getCompoundPaddingTop(),
        getContext().getResources().getDimensionPixelSize(DimenIds.prefixPaddingEnd),
        editText.getCompoundPaddingBottom());
  }

  public final void updateVisibility() {
    // The prefix shows only when it is non-null and not suppressed. For example, a non-empty
    // prefix with suppressed true stays hidden, and the strip stays visible only if the icon is.
    int prefixActualVisibility = (prefixText != null && !suppressed) ? VISIBLE : GONE;
    setVisibility(iconView.getVisibility() == VISIBLE || prefixActualVisibility == VISIBLE
            ? VISIBLE
            : GONE);
    prefixView.setVisibility(prefixActualVisibility);
    // Called after every recomputation, even when no visibility actually changed.
    inputLayout.k0();
  }

  // Prefix TextView methods

  public CharSequence getPrefixText() {
    return prefixText;
  }

  public ColorStateList getPrefixTextColors() {
    return prefixView.getTextColors();
  }

  public TextView getPrefixTextView() {
    return prefixView;
  }

  // Icon methods

  public CharSequence getIconContentDescription() {
    return iconView.getContentDescription();
  }

  public Drawable getIconDrawable() {
    return iconView.getDrawable();
  }

  public int getStartIconSize() {
    return startIconSize;
  }

  public ImageView.ScaleType getScaleType() {
    return scaleType;
  }

  public final void setupPrefixTextAttributes(StyledAttributes attributes) {
    // Hidden until setPrefixText at the end decides the prefix's visibility.
    prefixView.setVisibility(GONE);
    prefixView.setId(ViewIds.prefixText);
    prefixView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    ViewSupport.setAccessibilityLiveRegion(prefixView, 1);
    // Appearance is applied before the explicit color, so a prefixTextColor attribute overrides
    // the appearance's color.
    setPrefixTextAppearance(attributes.getResourceId(ResourceIds.prefixTextAppearance, 0));
    if (attributes.hasValue(ResourceIds.prefixTextColor)) {
      setPrefixTextColor(attributes.getColorStateList(ResourceIds.prefixTextColor));
    }
    setPrefixText(attributes.getText(ResourceIds.prefixText));
  }

  public final void setupIconAttributes(StyledAttributes attributes) {
    // At large font scales the icon's end margin is set to 0.
    if (ResourceUtils.isLargeFontScale(getContext())) {
      ViewGroup.MarginLayoutParams iconViewParams =
          (MarginLayoutParams) iconView.getLayoutParams();
      MarginHelper.setMarginEnd(iconViewParams, 0);
    }

    setIconOnClick(null);
    setIconOnLongClick(null);

    // Tint values are read before the drawable, because setIconDrawable applies the cached tint
    // list and mode.
    if (attributes.hasValue(ResourceIds.startIconTint)) {
      tintList =
          ResourceUtils.getColorStateList(
              getContext(), attributes, ResourceIds.startIconTint);
    }
    if (attributes.hasValue(ResourceIds.startIconTintMode)) {
      tintMode = ModeUtils.toPorterDuffMode(attributes.getInt(ResourceIds.startIconTintMode, -1), null);
    }
    if (attributes.hasValue(ResourceIds.startIconDrawable)) {
      setIconDrawable(attributes.getDrawable(ResourceIds.startIconDrawable));
      // Content description and checkable state are read only when a drawable is given; checkable
      // defaults to true.
      if (attributes.hasValue(ResourceIds.startIconContentDescription)) {
        setIconContentDescription(attributes.getText(ResourceIds.startIconContentDescription));
      }
      setIconCheckable(attributes.getBoolean(ResourceIds.startIconCheckable, true));
    }
    // Uses the attribute's size or, when it is absent, the default dimension; a negative size
    // makes setStartIconSize throw.
    setStartIconSize(
        attributes.getDimensionPixelSize(
            ResourceIds.startIconMinSize,
            getResources().getDimensionPixelSize(DimenIds.defaultStartIconSize)));
    if (attributes.hasValue(ResourceIds.startIconScaleType)) {
      setScaleType(IconHelper.toScaleType(attributes.getInt(ResourceIds.startIconScaleType, -1)));
    }
  }

  // Icon Button visibility methods

  public boolean isIconVisible() {
    return iconView.getVisibility() == VISIBLE;
  }

  // Visibility methods

  public void setSuppressed(boolean suppressed) {
    this.suppressed = suppressed;
    updateVisibility();
  }

  // Icon Button tint methods

  public void applyIconTint() {
    IconHelper.refreshIconTint(this.inputLayout, iconView, tintList);
  }

  // Prefix methods

  public void setPrefixText(CharSequence prefixText) {
    // Empty or null text is stored as null so updateVisibility hides the prefix, while the view
    // still receives the value passed in.
    this.prefixText = TextUtils.isEmpty(prefixText) ? null : prefixText;
    prefixView.setText(prefixText);
    updateVisibility();
  }

  public void setPrefixTextAppearance(int prefixTextAppearance) {
    TextViewHelper.setTextAppearance(prefixView, prefixTextAppearance);
  }

  public void setPrefixTextColor(ColorStateList prefixTextColor) {
    prefixView.setTextColor(prefixTextColor);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Padding is recomputed after every measure, so it follows changes to the host text view's
    // padding and to icon visibility.
    updatePadding();
  }

  // Icon button methods

  public void setIconCheckable(boolean checkable) {
    iconView.setCheckable(checkable);
  }

  public void setIconContentDescription(CharSequence contentDescription) {
    // Compares by reference, so an equal but distinct CharSequence is still set.
    if (getIconContentDescription() != contentDescription) {
      iconView.setContentDescription(contentDescription);
    }
  }

  public void setIconDrawable(Drawable startIconDrawable) {
    iconView.setImageDrawable(startIconDrawable);
    // A non-null drawable gets the cached tint and is shown. Null hides the icon and clears its
    // listeners and description.
    if (startIconDrawable != null) {
      IconHelper.applyIconTint(
          this.inputLayout, iconView, tintList, tintMode);
      setIconVisible(true);
      applyIconTint();
    } else {
      setIconVisible(false);
      setIconOnClick(null);
      setIconOnLongClick(null);
      setIconContentDescription(null);
    }
  }

  public void setStartIconSize(int size) {
    // Zero is accepted; only negative sizes throw.
    if (size < 0) {
      throw new IllegalArgumentException("startIconSize cannot be less than 0");
    }
    if (size != startIconSize) {
      startIconSize = size;
      IconHelper.setIconMinSize(iconView, size);
    }
  }

  public void setIconOnClick(OnClickListener onClickListener) {
    IconHelper.setIconOnClickListener(
        iconView, onClickListener, longClickListener);
  }

  public void setIconOnLongClick(View.OnLongClickListener onLongClickListener) {
    // Stored before applying, so later setIconOnClick calls keep this long-click listener.
    longClickListener = onLongClickListener;
    IconHelper.setIconOnLongClickListener(iconView, onLongClickListener);
  }

  public void setScaleType(ImageView.ScaleType scaleType) {
    this.scaleType = scaleType;
    IconHelper.setIconScaleType(iconView, scaleType);
  }

  public void setIconTintList(ColorStateList tintList) {
    // Compares by reference; passing the same list object does not reapply the tint.
    if (this.tintList != tintList) {
      this.tintList = tintList;
      IconHelper.applyIconTint(
          this.inputLayout, iconView, this.tintList, tintMode);
    }
  }

  public void setIconTintMode(PorterDuff.Mode tintMode) {
    if (this.tintMode != tintMode) {
      this.tintMode = tintMode;
      IconHelper.applyIconTint(
          this.inputLayout, iconView, tintList, this.tintMode);
    }
  }

  public void setIconVisible(boolean visible) {
    // Icon visibility changes the prefix's start padding and can change the strip's visibility, so
    // both are recomputed only on an actual change.
    if (isIconVisible() != visible) {
      iconView.setVisibility(visible ? VISIBLE : GONE);
      updatePadding();
      updateVisibility();
    }
  }

  public void populateAccessibilityInfo(AccessibilityInfo info) {
    // With the prefix shown, the info is marked as the prefix's label and ordered after it in
    // traversal. Otherwise it is ordered after the icon.
    if (prefixView.getVisibility() == VISIBLE) {
      info.setLabelFor(prefixView);
      info.setTraversalAfter(prefixView);
    } else {
      info.setTraversalAfter(iconView);
    }
  }
}
