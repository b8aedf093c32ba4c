// Stand-in for androidx.core.graphics.Insets (shrunk name cx0; fields a, b, c, d = left, top, right, bottom).
package evnovik.app;

public final class cx0 {
    public final int a, b, c, d;

    public cx0(int left, int top, int right, int bottom) {
        a = left;
        b = top;
        c = right;
        d = bottom;
    }
}
