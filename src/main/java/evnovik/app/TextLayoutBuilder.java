/*
 * Collects text, paint, width and layout options in mutable fields and turns them into a
 * StaticLayout through the platform StaticLayout.Builder. Setters return the same instance so
 * calls can be chained. build reads the fields when it runs and also writes back to text, end and
 * alignment, so a later build can differ from the first one. The constructor's defaults are the
 * full text range, normal alignment, unlimited lines, no extra spacing, hyphenation frequency
 * DEFAULT_HYPHENATION and included padding.
 */
package evnovik.app;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

public final class TextLayoutBuilder {

    public static final int DEFAULT_HYPHENATION;

    public final int width;
    public CharSequence text;
    public final TextPaint paint;
    public int start;
    public int end;
    public Layout.Alignment alignment;
    public int hyphenationFrequency;
    public boolean rtl;
    public int maxLines;
    public float spacingAdd;
    public float spacingMult;
    public TextUtils.TruncateAt ellipsize;
    public boolean includePad;

    static {
        DEFAULT_HYPHENATION = 1;
    }

    public TextLayoutBuilder(CharSequence text, TextPaint paint, int width) {
        this.text = text;
        this.paint = paint;
        this.width = width;
        this.start = 0;
        // text.length() is read here, so null text fails in the constructor. build's null check
        // only covers a text field that is reassigned later.
        this.end = text.length();
        this.alignment = Layout.Alignment.ALIGN_NORMAL;
        this.maxLines = Integer.MAX_VALUE;
        this.spacingAdd = 0.0F;
        this.spacingMult = 1.0F;
        this.hyphenationFrequency = DEFAULT_HYPHENATION;
        this.includePad = true;
        this.ellipsize = null;
    }

    public static TextLayoutBuilder obtain(CharSequence text, TextPaint paint, int width) {
        return new TextLayoutBuilder(text, paint, width);
    }

    public StaticLayout build() {
        if (text == null) {
            text = "";
        }

        CharSequence title = text;
        // Negative widths are clamped to 0 before ellipsizing and layout.
        int w = Math.max(0, width);

        //  Ellipsize text
        if (maxLines == 1) {
            // Only single-line layouts are truncated up front, with TextUtils.ellipsize using the
            // paint and the clamped width.
            title = TextUtils.ellipsize(text, paint, w, ellipsize);
        }

        // end is shrunk to fit the possibly shorter ellipsized text and stored back. For example,
        // end 40 with a 12-character result becomes 12. start is not adjusted.
        end = Math.min(title.length(), end);

        if (rtl && maxLines == 1) {
            // Right-to-left single-line text is forced to ALIGN_OPPOSITE. The field is
            // overwritten, so a later build after setRtl(false) keeps that alignment.
            alignment = Layout.Alignment.ALIGN_OPPOSITE;
        }

        // Generate layout
        StaticLayout.Builder layoutBuilder = StaticLayout.Builder.obtain(title, start, end, paint, w);
        layoutBuilder.setAlignment(alignment);
        layoutBuilder.setIncludePad(includePad);
        layoutBuilder.setTextDirection(rtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);

        if (ellipsize != null) {
            layoutBuilder.setEllipsize(ellipsize);
        }

        layoutBuilder.setMaxLines(maxLines);

        // Line spacing is passed on only when it differs from the defaults of 0 added and a 1.0
        // multiplier.
        if (spacingAdd != 0.0F || spacingMult != 1.0F) {
            layoutBuilder.setLineSpacing(spacingAdd, spacingMult);
        }

        // Hyphenation frequency applies only to multi-line layouts. Single-line text was already
        // ellipsized above.
        if (maxLines > 1) {
            layoutBuilder.setHyphenationFrequency(hyphenationFrequency);
        }

        return layoutBuilder.build();
    }

    public TextLayoutBuilder setAlignment(Layout.Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    public TextLayoutBuilder setEllipsize(TextUtils.TruncateAt ellipsize) {
        this.ellipsize = ellipsize;
        return this;
    }

    public TextLayoutBuilder setHyphenationFrequency(int hyphenationFrequency) {
        this.hyphenationFrequency = hyphenationFrequency;
        return this;
    }

    public TextLayoutBuilder setIncludePad(boolean includePad) {
        this.includePad = includePad;
        return this;
    }

    public TextLayoutBuilder setRtl(boolean isRtl) {
        this.rtl = isRtl;
        return this;
    }

    public TextLayoutBuilder setLineSpacing(float spacingAdd, float spacingMult) {
        this.spacingAdd = spacingAdd;
        this.spacingMult = spacingMult;
        return this;
    }

    public TextLayoutBuilder setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        return this;
    }

    /**
     * Has no effect; returns this builder.
     */
    public TextLayoutBuilder setTextDirection(TextDirection textDir) {
        return this;
    }

    public static class LayoutException extends Exception {

    }
}
