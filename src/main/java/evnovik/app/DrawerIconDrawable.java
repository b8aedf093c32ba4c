package evnovik.app;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * The drawer button's icon: three bars, and a red badge with a count over them while there is
 * something new (buddy requests, unread messages).
 */
public class DrawerIconDrawable extends Drawable {
    public final Paint bars = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint badge = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint badgeText = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int size;
    public boolean indicatorEnabled = true;
    public boolean badgeVisible;
    public String badgeLabel = "";
    public String title;

    public DrawerIconDrawable(Context context) {
        // This is 24 dp in pixels, e.g. density 2 gives 48.
        size = (int) (24 * context.getResources().getDisplayMetrics().density);
        bars.setColor(Color.WHITE);
        badge.setColor(Color.RED);
        badgeText.setColor(Color.WHITE);
        badgeText.setTextAlign(Paint.Align.CENTER);
        // The text is a third of the icon size, e.g. 16 px for a 48 px icon.
        badgeText.setTextSize(size / 3f);
    }

    public void setIndicatorEnabled(boolean enabled) {
        indicatorEnabled = enabled;
        invalidateSelf();
    }

    public void setTitle(String title) {
        // Only stored; it triggers no redraw.
        this.title = title;
    }

    public void setBadgeVisible(boolean visible) {
        badgeVisible = visible;
        invalidateSelf();
    }

    public void setBadgeText(String text) {
        badgeLabel = text;
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void draw(Canvas canvas) {
        // When disabled, neither the bars nor the badge are drawn.
        if (!indicatorEnabled) return;
        float w = getBounds().width(), h = getBounds().height();
        float bar = h / 10f;
        for (int i = 0; i < 3; i++) {
            // Bars are centred at 25%, 50% and 75% of the height, each a tenth tall. For h = 48
            // the bar is 4.8 and the first top is 12 - 2.4 = 9.6.
            float top = h * (0.25f + 0.25f * i) - bar / 2;
            canvas.drawRect(w * 0.15f, top, w * 0.85f, top + bar, bars);
        }
        if (badgeVisible) {
            float r = w / 4f;
            // The badge's radius is a quarter of the width, in the top right corner.
            canvas.drawCircle(w - r, r, r, badge);
            // drawText's y is the baseline, so it is moved down by a third of the text size to sit
            // about mid-circle.
            canvas.drawText(badgeLabel, w - r, r + badgeText.getTextSize() / 3, badgeText);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and the color filter reach only the bars; the badge keeps its red and white.
        bars.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        bars.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        // Always reports translucent, whatever alpha was set.
        return PixelFormat.TRANSLUCENT;
    }
}
