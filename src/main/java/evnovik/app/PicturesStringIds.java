/*
 * Holds three resource id constants, assigned in a static initializer.
 */
package evnovik.app;

public final class PicturesStringIds {

    public static final int styleFirst;

    public static final int styleSecond;
    public static final int styleThird;

    static {
        styleFirst = 2131951796;
        styleSecond = 2131952272;
        styleThird = 2131952273;
    }

}
