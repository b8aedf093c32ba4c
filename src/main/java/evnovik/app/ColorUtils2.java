/*
 * Color math on packed ARGB ints: sRGB to CIE XYZ and back, linear interpolation, luminance and
 * alpha compositing. luminance borrows a per-thread three-element array from getScratchXyz, so
 * after the first call on a thread it allocates nothing. alphaComposite uses screenBlend for the
 * output alpha and blendChannel for each color channel.
 */
package evnovik.app;

import static android.graphics.Color.alpha;
import static android.graphics.Color.argb;
import static android.graphics.Color.blue;
import static android.graphics.Color.green;
import static android.graphics.Color.red;
import static android.graphics.Color.rgb;

public final class ColorUtils2 {
    /**
     * Holds one double[3] per thread, and each later luminance call on that thread overwrites it.
     */
    public static final ThreadLocal<double[]> scratchXyz = new ThreadLocal<>();

    public static void rgbToXyz(int r, int g, int b, double[] result) {
        if (result.length != 3) {
            throw new IllegalArgumentException("outXyz must have a length of 3.");
        } else {
            double linearR = r / 255.0D;
            // Undoes sRGB gamma: a value under 0.04045 is divided by 12.92, and any other goes
            // through the 2.4 power curve, so 128/255≈0.502 becomes about 0.216.
            linearR = linearR < 0.04045D ? linearR / 12.92D : Math.pow((linearR + 0.055D) / 1.055D, 2.4D);
            double linearG = g / 255.0D;
            linearG = linearG < 0.04045D ? linearG / 12.92D : Math.pow((linearG + 0.055D) / 1.055D, 2.4D);
            double linearB = b / 255.0D;
            linearB = linearB < 0.04045D ? linearB / 12.92D : Math.pow((linearB + 0.055D) / 1.055D, 2.4D);
            // Linear RGB times the sRGB-to-XYZ matrix, scaled to 0..100, so white gives about
            // 95.05, 100 and 108.9.
            result[0] = (linearR * 0.4124D + linearG * 0.3576D + linearB * 0.1805D) * 100.0D;
            result[1] = (linearR * 0.2126D + linearG * 0.7152D + linearB * 0.0722D) * 100.0D;
            result[2] = (linearR * 0.0193D + linearG * 0.1192D + linearB * 0.9505D) * 100.0D;
        }
    }

    public static int xyzToRgb(double x, double y, double z) {
        // Inverse matrix back to linear RGB in 0..1, then gamma-encoded, and out-of-gamut channels
        // are clamped to 0..255 rather than rejected.
        double r = (x * 3.2406D + y * -1.5372D + z * -0.4986D) / 100.0D;
        double g = (x * -0.9689D + y * 1.8758D + z * 0.0415D) / 100.0D;
        double b = (x * 0.0557D + y * -0.204D + z * 1.057D) / 100.0D;
        r = r > 0.0031308D ? 1.055D * Math.pow(r, 0.4166666666666667D) - 0.055D : 12.92D * r;
        g = g > 0.0031308D ? 1.055D * Math.pow(g, 0.4166666666666667D) - 0.055D : 12.92D * g;
        b = b > 0.0031308D ? 1.055D * Math.pow(b, 0.4166666666666667D) - 0.055D : 12.92D * b;
        return rgb(clamp((int) Math.round(r * 255.0D), 0, 255), clamp((int) Math.round(g * 255.0D), 0, 255), clamp((int) Math.round(b * 255.0D), 0, 255));
    }

    public static int interpolateColor(int color1, int color2, float ratio) {
        // Per-channel weighted mix where ratio 0 gives color1 and 1 gives color2, and truncation
        // means mixing 0 and 255 at 0.5 gives 127.
        float ratioInv = 1.0F - ratio;
        float a = alpha(color1) * ratioInv + alpha(color2) * ratio;
        float r = red(color1) * ratioInv + red(color2) * ratio;
        float g = green(color1) * ratioInv + green(color2) * ratio;
        float b = blue(color1) * ratioInv + blue(color2) * ratio;
        return argb((int) a, (int) r, (int) g, (int) b);
    }

    public static double luminance(int color) {
        double[] result = getScratchXyz();
        toXyz(color, result);
        return result[1] / 100.0D;
    }

    public static void toXyz(int color, double[] result) {
        rgbToXyz(red(color), green(color), blue(color), result);
    }

    public static int screenBlend(int src, int dst) {
        // Screen formula on 0..255 values, so 128 over 128 gives 255 - 127*127/255 = 192.
        return 255 - (255 - src) * (255 - dst) / 255;
    }

    public static int alphaComposite(int fg, int bg) {
        int alphaBg = alpha(bg);
        int alphaFg = alpha(fg);
        int alphaComposite = screenBlend(alphaFg, alphaBg);
        int a = alphaComposite;
        int r = blendChannel(red(fg), alphaFg, red(bg), alphaBg, alphaComposite);
        int g = blendChannel(green(fg), alphaFg, green(bg), alphaBg, alphaComposite);
        int b = blendChannel(blue(fg), alphaFg, blue(bg), alphaBg, alphaComposite);
        return argb(a, r, g, b);
    }

    public static int blendChannel(int dst, int dstAlpha, int src, int srcAlpha, int outAlpha) {
        // Weights the first channel by its own alpha and the second by its alpha times what the
        // first leaves uncovered, then divides by outAlpha, and an outAlpha of 0 returns 0 instead
        // of dividing by zero.
        return outAlpha == 0 ? 0 : (dst * 255 * dstAlpha + src * srcAlpha * (255 - dstAlpha)) / (outAlpha * 255);
    }

    public static int clamp(int value, int lower, int upper) {
        return value < lower ? lower : Math.min(value, upper);
    }

    public static double[] getScratchXyz() {
        double[] result = (double[]) scratchXyz.get();
        if (result == null) {
            result = new double[3];
            scratchXyz.set(result);
        }
        return (double[]) result;
    }

    public static int withAlpha(int color, int alpha) {
        if (alpha >= 0 && alpha <= 255) {
            // Replaces only the top byte, so 0xFF336699 with alpha 128 becomes 0x80336699.
            return color & 0xFFFFFF | alpha << 24;
        } else {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
    }
}
