package evnovik.app;

public final class MenchColor {
    /**
     * Four colours, one for each of Mench's four places.
     */
    public static final int first = R.color.mench_first;
    public static final int second = R.color.mench_second;
    public static final int third = R.color.mench_third;
    public static final int fourth = R.color.mench_fourth;
}
