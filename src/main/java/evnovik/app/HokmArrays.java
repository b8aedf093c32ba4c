package evnovik.app;

public final class HokmArrays {
    /**
     * Array resource of hokm names.
     */
    public static final int hokmNames = R.array.hokm_names;
}
