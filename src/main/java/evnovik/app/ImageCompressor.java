/*
 * Shrinks images with settings kept in public fields and changed through chainable setters. Each
 * call passes the current settings to ImageUtils, either to decode a downsampled bitmap or to
 * write a compressed copy into the output directory, so a setter affects only later calls.
 */
package evnovik.app;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;

public class ImageCompressor {
    public Bitmap.CompressFormat format;
    public String directory;
    /**
     * Default bounds are 612 wide by 816 tall, and quality 80 is what compressTo passes as the
     * compression quality.
     */
    public int maxHeight = 816;
    public int maxWidth = 612;
    public int quality = 80;

    public ImageCompressor(Context context) {
        format = Bitmap.CompressFormat.JPEG;
        // Default output folder is an "images" subfolder of the app cache directory, written as a
        // plain path string.
        directory = context.getCacheDir().getPath() + File.separator + "images";
    }

    public Bitmap decodeBitmap(File file) throws IOException {
        return ImageUtils.decodeSampledBitmap(file, maxWidth, maxHeight);
    }

    public File compressTo(File file, String str) throws IOException {
        // The target path joins directory, separator and the given name, e.g. directory
        // ".../cache/images" with "a.jpg" gives ".../cache/images/a.jpg".
        return ImageUtils.compressImage(file, maxWidth, maxHeight, format, quality, directory + File.separator + str);
    }

    public ImageCompressor setFormat(Bitmap.CompressFormat compressFormat) {
        this.format = compressFormat;
        return this;
    }

    public ImageCompressor setDirectory(String str) {
        directory = str;
        return this;
    }

    public ImageCompressor setMaxHeight(int i) {
        this.maxHeight = i;
        return this;
    }

    public ImageCompressor setMaxWidth(int i) {
        this.maxWidth = i;
        return this;
    }

    public ImageCompressor setQuality(int i) {
        this.quality = i;
        return this;
    }
}
