// Stand-in for wasabeef's Blurry (the blurred capture of a view into an ImageView), which ships as an
// Android library: the view is drawn into a bitmap made smaller by the sampling, blurred by averaging
// each pixel's neighbours within the radius, tinted with the colour, and shown by the image view.
package evnovik.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

public class BlurBuilder {
    public final Context context;
    public int radius = 25;
    public int sampling = 1;
    public int color;

    public BlurBuilder(Context context) {
        this.context = context;
    }

    public static BlurBuilder with(Context context) {
        return new BlurBuilder(context);
    }

    public BlurBuilder radius(int radius) {
        this.radius = radius;
        return this;
    }

    public BlurBuilder sampling(int sampling) {
        this.sampling = Math.max(1, sampling);
        return this;
    }

    public BlurBuilder color(int color) {
        this.color = color;
        return this;
    }

    public Capture capture(View view) {
        int width = Math.max(1, view.getWidth() / sampling);
        int height = Math.max(1, view.getHeight() / sampling);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1f / sampling, 1f / sampling);
        view.draw(canvas);
        blur(bitmap, Math.max(1, radius / sampling));
        canvas.setMatrix(null);
        canvas.drawColor(color);
        return new Capture(bitmap);
    }

    /** A box blur, rows then columns. */
    static void blur(Bitmap bitmap, int radius) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] out = new int[pixels.length];
        pass(pixels, out, w, h, radius, 1, w);
        pass(out, pixels, h, w, radius, w, 1);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    static void pass(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int p = in[base + k * step];
                    a += p >>> 24; r += (p >> 16) & 255; g += (p >> 8) & 255; b += p & 255; n++;
                }
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    public static class Capture {
        public final Bitmap bitmap;

        Capture(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public void into(ImageView view) {
            view.setImageBitmap(bitmap);
        }
    }
}
