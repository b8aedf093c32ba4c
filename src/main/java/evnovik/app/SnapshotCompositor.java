/*
 * Produces a blurred, tinted copy of a View or a bitmap. blurView snapshots a View through its
 * drawing cache and passes the snapshot to blurScaled. blurScaled draws it, tinted and shrunk by
 * source.scale, into a new bitmap, blurs that bitmap in place and scales it back to source.width
 * by source.height. The blur uses RenderScript's intrinsic first. blurStackCpu, a two-pass
 * sliding-window blur, takes over when RenderScript throws.
 */
package evnovik.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;

import java.lang.reflect.Array;

public class SnapshotCompositor {

    /**
     * source.scale must not be 0, since both sizes are divided by it. With width 1080, height 1920
     * and scale 4 the overlay is 270 by 480, and the canvas scale of 0.25 lets the full bitmap
     * drawn at the origin fill it. Returns null when SizeChecks.isEmpty rejects the scaled size.
     */
    public static Bitmap blurScaled(Context c, Bitmap bitmap, SnapshotSource source) {
        int[] dimens = {source.width / source.scale, source.height / source.scale};
        if (SizeChecks.isEmpty(dimens)) {
            return null;
        }
        Bitmap overlay = Bitmap.createBitmap(source.width / source.scale, source.height / source.scale, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        canvas.scale(1.0f / source.scale, 1.0f / source.scale);
        Paint paint = new Paint();
        // Downscaling is filtered.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // SRC_ATOP paints tintColor only where the bitmap has alpha, so transparent areas stay
        // transparent.
        paint.setColorFilter(new PorterDuffColorFilter(source.tintColor, PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        try {
            // Both blurs overwrite overlay itself; blurStackCpu may reuse it because the bitmap
            // belongs only to this call.
            overlay = blurRenderScript(c, overlay, source.radius);
        } catch (RSRuntimeException e) {
            overlay = blurStackCpu(overlay, source.radius, true);
        }
        // At scale 1 the overlay is already full size; otherwise a filtered, enlarged copy is made
        // and the small bitmap recycled, since nothing else holds it.
        if (source.scale == 1) {
            return overlay;
        }
        Bitmap result = Bitmap.createScaledBitmap(overlay, source.width, source.height, true);
        overlay.recycle();
        return result;
    }

    public static Bitmap blurView(View v, SnapshotSource source) {
        v.setDrawingCacheEnabled(true);
        // Destroying the cache first makes getDrawingCache render the view as it is now, not
        // return an older snapshot.
        v.destroyDrawingCache();
        v.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
        Bitmap snapshot = v.getDrawingCache();
        Bitmap result = blurScaled(v.getContext(), snapshot, source);
        // The snapshot can be freed because blurScaled draws it into a separate bitmap and never
        // returns the snapshot itself.
        v.destroyDrawingCache();
        return result;
    }

    /**
     * Blurs src in place and returns that same bitmap. The intrinsic reads an allocation backed by
     * src and writes a second one of the same type, and copyTo puts the result back. src must
     * match U8_4, four 8-bit channels per pixel, as ARGB_8888 does.
     */
    public static Bitmap blurRenderScript(Context context, Bitmap src, int radius) {
        RenderScript script = null;
        Allocation input = null;
        Allocation output = null;
        ScriptIntrinsicBlur intrinsicBlur = null;
        try {
            script = RenderScript.create(context);
            script.setMessageHandler(new RenderScript.RSMessageHandler());
            input = Allocation.createFromBitmap(script, src, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            output = Allocation.createTyped(script, input.getType());
            intrinsicBlur = ScriptIntrinsicBlur.create(script, Element.U8_4(script));
            intrinsicBlur.setInput(input);
            intrinsicBlur.setRadius(radius);
            intrinsicBlur.forEach(output);
            output.copyTo(src);
            return src;
        } finally {
            // Release whatever was created, on success and on failure alike
            if (input != null) {
                input.destroy();
            }
            if (output != null) {
                output.destroy();
            }
            if (intrinsicBlur != null) {
                intrinsicBlur.destroy();
            }
            if (script != null) {
                // Only the context created here is destroyed, after the objects that belong to it.
                script.destroy();
            }
        }
    }

    /**
     * With canReuseInBitmap false the work happens on a mutable copy and sentBitmap stays
     * untouched. With true, sentBitmap must be mutable, because setPixels writes into it. A radius
     * below 1 returns null. Only red, green and blue are blurred, and each pixel keeps its own
     * alpha.
     */
    public static Bitmap blurStackCpu(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap;
        if (canReuseInBitmap) {
            bitmap = sentBitmap;
        } else {
            bitmap = sentBitmap.copy(sentBitmap.getConfig(), true);
        }
        if (radius < 1) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Uses four int arrays of w*h entries: the pixels, plus red, green and blue planes that
        // carry the horizontal result into the vertical pass.
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int wm = w - 1;
        int hm = h - 1;
        // Each window spans div = 2*radius+1 pixels, centered on the output pixel.
        int div = (radius + radius) + 1;
        int[] r = new int[w * h];
        int[] g = new int[w * h];
        int[] b = new int[w * h];
        int[] vmin = new int[Math.max(w, h)];
        // Window weights run 1, 2, … radius+1 … 2, 1 and sum to (radius+1)^2, so dv turns a
        // weighted sum into its average. For radius 2: div is 5, weights 1,2,3,2,1 sum to 9, dv
        // has 2304 entries and dv[i] = i/9, so an all-255 sum of 2295 gives 255.
        int divsum = (div + 1) >> 1;
        int divsum2 = divsum * divsum;
        int[] dv = new int[256 * divsum2];
        for (int i = 0; i < dv.length; i++) {
            dv[i] = i / divsum2;
        }
        // Ring buffer of div slots holding the red, green and blue of each pixel in the current
        // window; stackpointer marks the center slot.
        int[][] stack = (int[][]) Array.newInstance(Integer.TYPE, div, 3);
        int rInSum = 0;
        int gInSum = 0;
        int bInSum = 0;
        int rOutSum = 0;
        int gOutSum = 0;
        int bOutSum = 0;
        // The center's weight is r1, and a pixel at offset d weighs r1 - |d|.
        int r1 = radius + 1;
        int yi = 0;
        int yw = 0;
        // Horizontal pass
        for (int y = 0; y < h; y++) {
            rOutSum = 0;
            gOutSum = 0;
            bOutSum = 0;
            rInSum = 0;
            gInSum = 0;
            bInSum = 0;
            int rSum = 0;
            int gSum = 0;
            int bSum = 0;
            int i2 = -radius;
            while (i2 <= radius) {
                // Primes this row's window; offsets left of column 0 repeat column 0 and those
                // past the last column repeat it, so the edges are not darkened.
                int p2 = pix[Math.min(wm, Math.max(i2, 0)) + yi];
                int[] sir = stack[i2 + radius];
                // Splits the packed ARGB pixel into its red, green and blue bytes.
                sir[0] = (p2 & 16711680) >> 16;
                sir[1] = (p2 & 65280) >> 8;
                sir[2] = p2 & 255;
                int rbs = r1 - Math.abs(i2);
                rInSum += sir[0] * rbs;
                gInSum += sir[1] * rbs;
                bInSum += sir[2] * rbs;
                // The out sums collect the center and the left half, whose weights fall by one
                // each step right; the plain sums collect the right half, whose weights rise by
                // one.
                if (i2 > 0) {
                    rSum += sir[0];
                    gSum += sir[1];
                    bSum += sir[2];
                } else {
                    rOutSum += sir[0];
                    gOutSum += sir[1];
                    bOutSum += sir[2];
                }
                i2++;
            }
            int stackpointer = radius;
            for (int x = 0; x < w; x++) {
                // Writes the average, then subtracting the left-half sum lowers those weights by
                // one; the oldest slot's values then leave that sum.
                r[yi] = dv[rInSum];
                g[yi] = dv[gInSum];
                b[yi] = dv[bInSum];
                rInSum -= rOutSum;
                gInSum -= gOutSum;
                bInSum -= bOutSum;
                int[] sir2 = stack[((stackpointer - radius) + div) % div];
                rOutSum -= sir2[0];
                gOutSum -= sir2[1];
                bOutSum -= sir2[2];
                // vmin is filled only on row 0, since the entering column, x+radius+1 clamped to
                // the last column, is the same for every row.
                if (y == 0) {
                    vmin[x] = Math.min(x + radius + 1, wm);
                }
                // The entering pixel overwrites the vacated slot and joins the right-half sum, and
                // adding that sum raises each right-half weight by one.
                int p3 = pix[vmin[x] + yw];
                sir2[0] = (p3 & 16711680) >> 16;
                sir2[1] = (p3 & 65280) >> 8;
                sir2[2] = p3 & 255;
                rSum += sir2[0];
                gSum += sir2[1];
                bSum += sir2[2];
                rInSum += rSum;
                gInSum += gSum;
                bInSum += bSum;
                // The slot that becomes the new center moves from the right-half sum into the
                // left-half sum for the next step.
                stackpointer = (stackpointer + 1) % div;
                int[] sir3 = stack[stackpointer % div];
                rOutSum += sir3[0];
                gOutSum += sir3[1];
                bOutSum += sir3[2];
                rSum -= sir3[0];
                gSum -= sir3[1];
                bSum -= sir3[2];
                yi++;
            }
            // yi advances per pixel and yw per row, so both point at the start of row y+1 here.
            yw += w;
        }
        // Vertical pass
        for (int x2 = 0; x2 < w; x2++) {
            int rInSum2 = 0;
            int gInSum2 = 0;
            int bInSum2 = 0;
            int rOutSum2 = 0;
            int gOutSum2 = 0;
            int bOutSum2 = 0;
            int rSum2 = 0;
            int gSum2 = 0;
            int bSum2 = 0;
            int i3 = -radius;
            // yp starts radius rows above the top, and Math.max(0, yp) repeats row 0 for those
            // offsets.
            int yp = i3 * w;
            while (i3 <= radius) {
                int yi2 = Math.max(0, yp) + x2;
                int[] sir4 = stack[i3 + radius];
                sir4[0] = r[yi2];
                sir4[1] = g[yi2];
                sir4[2] = b[yi2];
                int rbs2 = r1 - Math.abs(i3);
                rInSum2 += r[yi2] * rbs2;
                gInSum2 += g[yi2] * rbs2;
                bInSum2 += b[yi2] * rbs2;
                if (i3 > 0) {
                    rSum2 += sir4[0];
                    gSum2 += sir4[1];
                    bSum2 += sir4[2];
                } else {
                    rOutSum2 += sir4[0];
                    gOutSum2 += sir4[1];
                    bOutSum2 += sir4[2];
                }
                // yp stops advancing at the last row, so offsets below the image repeat the last
                // row.
                if (i3 < hm) {
                    yp += w;
                }
                i3++;
            }
            int yi3 = x2;
            int stackpointer2 = radius;
            int y2 = 0;
            while (y2 < h) {
                // Keeps the pixel's top (alpha) byte and replaces red, green and blue with the
                // averages, in place in pix.
                pix[yi3] = ((pix[yi3] & -16777216) | (dv[rInSum2] << 16)) | (dv[gInSum2] << 8) | dv[bInSum2];
                rInSum2 -= rOutSum2;
                gInSum2 -= gOutSum2;
                bInSum2 -= bOutSum2;
                int[] sir5 = stack[((stackpointer2 - radius) + div) % div];
                rOutSum2 -= sir5[0];
                gOutSum2 -= sir5[1];
                bOutSum2 -= sir5[2];
                if (x2 == 0) {
                    // vmin is reused from the horizontal pass and now holds the entering row's
                    // offset (row times w), filled while on column 0; its size Math.max(w, h) fits
                    // both uses.
                    vmin[y2] = Math.min(y2 + r1, hm) * w;
                }
                int p4 = x2 + vmin[y2];
                sir5[0] = r[p4];
                sir5[1] = g[p4];
                sir5[2] = b[p4];
                rSum2 += sir5[0];
                gSum2 += sir5[1];
                bSum2 += sir5[2];
                rInSum2 += rSum2;
                gInSum2 += gSum2;
                bInSum2 += bSum2;
                stackpointer2 = (stackpointer2 + 1) % div;
                int[] sir6 = stack[stackpointer2];
                rOutSum2 += sir6[0];
                gOutSum2 += sir6[1];
                bOutSum2 += sir6[2];
                rSum2 -= sir6[0];
                gSum2 -= sir6[1];
                bSum2 -= sir6[2];
                yi3 += w;
                y2++;
            }
        }
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
