package evnovik.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Image helpers of the chat: a small thumbnail, width and height packed into one number, and copying
 * a picked image into a file; and a card image turned sideways.
 */
public final class BitmapUtils {
    /** Scales the image to the given width in pixels, keeping its proportions. */
    public static Bitmap makeThumbnail(Bitmap bitmap, float scale, int width) {
        // Both sides are at least 1 pixel, because createScaledBitmap rejects zero sizes. For
        // example, width 200 at scale 0.5 gives 100.
        int w = Math.max(1, Math.round(width * scale));
        // Height keeps the source's proportions: a 400x300 image at w 100 gets h 75. Math.max(1,
        // ...) keeps a zero-width source from dividing by zero.
        int h = Math.max(1, Math.round((float) bitmap.getHeight() * w / Math.max(1, bitmap.getWidth())));
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    /** Width in the high 16 bits, height in the low 16 bits. */
    public static int encodeDimensions(int width, int height) {
        // Each side keeps only its low 16 bits, so sizes above 65535 wrap. For example, 640x480
        // packs to 0x028001E0.
        return (width & 0xFFFF) << 16 | (height & 0xFFFF);
    }

    /** The image of a drawable resource, turned by the given degrees. */
    public static Bitmap rotate(Context context, int resId, int degrees) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Width and height from the number encodeDimensions packed them into. */
    public static int[] getDimensions(int dimensions) {
        // The masks undo encodeDimensions: 0x028001E0 gives {640, 480}.
        return new int[]{dimensions >>> 16 & 0xFFFF, dimensions & 0xFFFF};
    }

    public static void copyStreamToFile(InputStream in, File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies until read returns -1 at the end of the stream. Only the file stream is
            // closed here; in is left open.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
    }
}
