// Stand-in for the compressor library's ImageUtil (zetbaitsu Compressor): decodes an image scaled down to
// fit a size, and writes it compressed.
package evnovik.app;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageUtils {
    public static Bitmap decodeSampledBitmap(File file, int maxWidth, int maxHeight) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        // Unlike Compressor, this stub applies no EXIF rotation; the bitmap keeps its stored
        // orientation.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) throw new IOException("cannot decode " + file);
        return bitmap;
    }

    public static File compressImage(File file, int maxWidth, int maxHeight, Bitmap.CompressFormat format, int quality, String path) throws IOException {
        File out = new File(path);
        if (out.getParentFile() != null) out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            decodeSampledBitmap(file, maxWidth, maxHeight).compress(format, quality, stream);
        }
        return out;
    }
}
